// Stand-in for the host's MVP framework navigator base (not served).
package com.weltetia.cleanmvp.presenter;

public class BaseNavigator {
}
