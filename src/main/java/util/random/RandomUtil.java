/*
 * Puts helpers for uniform and Gaussian random values on one shared static Random, so setSeed
 * makes every caller's sequence repeat.
 */
package util.random;

import java.util.Random;

public class RandomUtil {

    public static Random random = new Random();

    public static float randomAround(float position, float radius) {
        return randomBetween(position - radius, position + radius);
    }

    /**
     * nextFloat lies in [0,1). For example, min 2, max 6 and a draw of 0.25 give 3.
     */
    public static float randomBetween(float min, float max) {
        return min + (max - min) * random.nextFloat();
    }

    public static float nextFloat() {
        return random.nextFloat();
    }
    
    /**
     * Folds a standard normal value to non-negative, so -1.3 becomes 1.3.
     */
    public static double nextAbsGaussian() {
        return Math.abs(random.nextGaussian());
    }

    public static void setSeed(long seed) {
        random.setSeed(seed);
    }
}
