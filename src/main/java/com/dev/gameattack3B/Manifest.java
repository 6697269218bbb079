/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.dev.gameattack3B;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dev.gameattack3B.permission.C2D_MESSAGE";
    }
}
