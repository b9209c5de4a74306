// Stand-in for the host SDK's screen marker (not served): network pools are bound to such a screen.
package com.weltetia.common.frame;

public interface IMyActivity {
}
