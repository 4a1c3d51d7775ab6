/*
 * Holds the app's cloud-to-device message permission name as a constant.
 */
package com.dorrinia.mykerio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dorrinia.mykerio.permission.C2D_MESSAGE";
    }
}
