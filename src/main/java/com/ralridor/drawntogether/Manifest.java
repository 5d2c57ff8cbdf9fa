/*
 * Exposes the app-scoped C2D_MESSAGE permission name as a constant string.
 */
package com.ralridor.drawntogether;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ralridor.drawntogether.permission.C2D_MESSAGE";
    }
}
