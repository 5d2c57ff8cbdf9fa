/*
 * Holds one process-wide event bus and returns that same instance to every caller.
 */
package com.ralridor.drawntogether.dagger.otto;

import com.squareup.otto.Bus;

public final class OttoBusProvider {
    private static final Bus BUS = new OttoBus();

    private OttoBusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
