// Stand-in for Minecraft's FastColor (not the real one): packed colour channels.
package net.minecraft.util;

public final class FastColor {
    private FastColor() {
    }

    public static final class ARGB32 {
        private ARGB32() {
        }

        public static int m_13660_(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }

        public static int m_13665_(int color) {
            return color >> 16 & 0xFF;
        }

        public static int m_13667_(int color) {
            return color >> 8 & 0xFF;
        }

        public static int m_13669_(int color) {
            return color & 0xFF;
        }
    }

    public static final class ABGR32 {
        private ABGR32() {
        }

        public static int m_266503_(int color) {
            return color >>> 24;
        }

        public static int m_266313_(int color) {
            return color & 0xFF;
        }

        public static int m_266446_(int color) {
            return color >> 8 & 0xFF;
        }

        public static int m_266247_(int color) {
            return color >> 16 & 0xFF;
        }

        public static int m_266248_(int alpha, int blue, int green, int red) {
            return alpha << 24 | blue << 16 | green << 8 | red;
        }
    }
}
