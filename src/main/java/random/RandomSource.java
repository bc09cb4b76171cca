package random;

import java.util.Random;

public abstract class RandomSource extends RandomProvider {
    /**
     * Returns a random [Int] number between 0 (inclusive) and [bound] (exclusive).
     */
    public final int nextInt(int bound) {
        // java.util.Random throws IllegalArgumentException unless bound is positive.
        return getRandom().nextInt(bound);
    }

    public abstract Random getRandom();
}
