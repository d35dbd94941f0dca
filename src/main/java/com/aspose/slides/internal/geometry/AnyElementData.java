/*
 * Holds a fixed table of named curve profiles. Each profile is a nested class with two static
 * factories: one returns the curve's vertices as Vector2 points, and the other returns a boolean
 * array of the same length. Every profile starts at (0, 0), ends at x = 1.0 and keeps both
 * coordinates within 0 to 1, so a caller can scale it to any size. Each call builds fresh arrays,
 * so a caller can change what it receives without affecting later calls. A caller that pairs the
 * two arrays by index relies on their lengths matching, so keep them in step when editing a
 * profile.
 */
package com.aspose.slides.internal.geometry;

public class AnyElementData {
    /**
     * Twelve vertices. The only false flag is at index 7, the point (0.66, 1.0) where the flat top
     * at y = 1.0 ends and the curve starts to drop to its final height of 0.84.
     */
    public static class PlateauCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.01f, 0.13f),new Vector2(0.02f, 0.17f),new Vector2(0.17f, 0.93f),new Vector2(0.18f, 0.97f),new Vector2(0.21f, 1.0f),new Vector2(0.24f, 1.0f),new Vector2(0.66f, 1.0f),new Vector2(0.69f, 0.93f),new Vector2(0.77f, 0.88f),new Vector2(0.88f, 0.84f),new Vector2(1.0f, 0.84f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,false,true,true,true,true};
        }
    }

    /**
     * Eleven vertices, all flagged true. The curve rises to y = 1.0, then falls back almost to
     * zero and ends at (1.0, 0.01).
     */
    public static class SharpCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.01f, 0.16f),new Vector2(0.15f, 0.87f),new Vector2(0.2f, 0.95f),new Vector2(0.26f, 1.0f),new Vector2(0.6f, 1.0f),new Vector2(0.67f, 0.96f),new Vector2(0.72f, 0.87f),new Vector2(0.87f, 0.16f),new Vector2(0.91f, 0.05f),new Vector2(1.0f, 0.01f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,true,true,true,true};
        }
    }

    /**
     * Twenty-two vertices. Their x values go back from 0.56 to 0.5 before rising again, so this
     * outline cannot be read as a single y value for each x.
     */
    public static class LoopCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.02f, 0.19f),new Vector2(0.09f, 0.45f),new Vector2(0.2f, 0.68f),new Vector2(0.32f, 0.82f),new Vector2(0.45f, 0.9f),new Vector2(0.55f, 0.93f),new Vector2(0.56f, 0.9f),new Vector2(0.51f, 0.77f),new Vector2(0.5f, 0.56f),new Vector2(0.51f, 0.44f),new Vector2(0.55f, 0.4f),new Vector2(0.91f, 0.4f),new Vector2(0.95f, 0.44f),new Vector2(0.96f, 0.57f),new Vector2(0.94f, 0.72f),new Vector2(0.92f, 0.78f),new Vector2(0.87f, 0.82f),new Vector2(0.85f, 0.9f),new Vector2(0.87f, 0.97f),new Vector2(0.92f, 1.0f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true};
        }
    }

    /**
     * Nine vertices. From (0.48, 1.0) onward the curve stays flat at y = 1.0 up to x = 1.0.
     */
    public static class RiseCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.01f, 0.14f),new Vector2(0.06f, 0.32f),new Vector2(0.22f, 0.68f),new Vector2(0.32f, 0.87f),new Vector2(0.4f, 0.95f),new Vector2(0.48f, 1.0f),new Vector2(0.52f, 1.0f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,true,true};
        }
    }

    /**
     * Eleven vertices. The false flag at index 6 marks the peak (0.51, 1.0), after which the curve
     * falls to 0.65.
     */
    public static class LowCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.01f, 0.2f),new Vector2(0.07f, 0.47f),new Vector2(0.17f, 0.69f),new Vector2(0.29f, 0.84f),new Vector2(0.4f, 0.95f),new Vector2(0.51f, 1.0f),new Vector2(0.62f, 0.87f),new Vector2(0.76f, 0.72f),new Vector2(0.87f, 0.67f),new Vector2(1.0f, 0.65f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,false,true,true,true,true};
        }
    }

    public static class TailCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.02f, 0.07f),new Vector2(0.08f, 0.1f),new Vector2(0.22f, 0.11f),new Vector2(0.42f, 0.22f),new Vector2(0.62f, 0.39f),new Vector2(0.77f, 0.58f),new Vector2(0.88f, 0.81f),new Vector2(0.91f, 0.94f),new Vector2(0.94f, 0.99f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,true,true,true,true};
        }
    }

    /**
     * Peaks early at (0.16, 1.0) and then settles back to a flat 0.34 at the end.
     */
    public static class SoftCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.01f, 0.28f),new Vector2(0.05f, 0.64f),new Vector2(0.11f, 0.92f),new Vector2(0.14f, 0.99f),new Vector2(0.16f, 1.0f),new Vector2(0.19f, 0.98f),new Vector2(0.31f, 0.77f),new Vector2(0.51f, 0.53f),new Vector2(0.71f, 0.39f),new Vector2(0.84f, 0.34f),new Vector2(1.0f, 0.34f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,true,true,true,true,true};
        }
    }

    /**
     * Seven vertices, the fewest of any profile apart from LinearCurve, and all flagged true.
     */
    public static class GentleCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.04f, 0.26f),new Vector2(0.13f, 0.5f),new Vector2(0.29f, 0.71f),new Vector2(0.49f, 0.87f),new Vector2(0.73f, 0.97f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true};
        }
    }

    /**
     * The false flag at index 4 falls on (0.33, 0.34), where the shallow first rise gives way to a
     * steep climb.
     */
    public static class NotchCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.02f, 0.13f),new Vector2(0.09f, 0.23f),new Vector2(0.2f, 0.31f),new Vector2(0.33f, 0.34f),new Vector2(0.35f, 0.49f),new Vector2(0.42f, 0.68f),new Vector2(0.54f, 0.82f),new Vector2(0.7f, 0.93f),new Vector2(0.86f, 0.99f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,false,true,true,true,true,true,true};
        }
    }

    /**
     * The false flag at index 7 falls on (0.91, 0.92), at the end of the near-flat stretch that
     * starts around x = 0.67.
     */
    public static class MidCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.02f, 0.16f),new Vector2(0.08f, 0.35f),new Vector2(0.22f, 0.58f),new Vector2(0.39f, 0.77f),new Vector2(0.52f, 0.88f),new Vector2(0.67f, 0.91f),new Vector2(0.91f, 0.92f),new Vector2(0.94f, 0.99f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,false,true,true};
        }
    }

    /**
     * Indices 2 to 5 share y = 0.09, forming a flat tread. Indices 6 to 9 share x = 0.5, forming a
     * vertical rise from 0.16 to 0.94 before the final flat run at 1.0.
     */
    public static class StepCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(0.0f, 0.05f),new Vector2(0.05f, 0.09f),new Vector2(0.1f, 0.09f),new Vector2(0.39f, 0.09f),new Vector2(0.44f, 0.09f),new Vector2(0.5f, 0.16f),new Vector2(0.5f, 0.22f),new Vector2(0.5f, 0.88f),new Vector2(0.5f, 0.94f),new Vector2(0.55f, 1.0f),new Vector2(0.6f, 1.0f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {true,true,true,true,true,true,true,true,true,true,true,true,true};
        }
    }

    /**
     * Only two vertices, a straight line from (0, 0) to (1, 1). Unlike every other profile, both
     * of its flags are false.
     */
    public static class LinearCurve {
        public static Vector2[] createVerteces() {
            return new Vector2[] {new Vector2(0.0f, 0.0f),new Vector2(1.0f, 1.0f) };
        }

        public static boolean[] createConvexityFlags() {
            return new boolean[] {false,false};
        }
    }
}
