// Stand-in for Firebase Instance ID's rpc class (not served by Maven Central): it hands back
// the Bundle that a finished rpc task gives it.
package com.google.firebase.iid;

import android.os.Bundle;

final class zzr {

    static Bundle access$1900(zzr rpc, Bundle result) {
        return result;
    }
}
