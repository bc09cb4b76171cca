package random;

public abstract class RandomProvider {
    public static final DefaultRandom defaultRandom = new DefaultRandom();
    public static final RandomSource platformRandom;

    static {
        // Picks the implementation by platform version
        Integer num = PlatformVersion.sdkInt;
        // A null version also picks PlatformThreadLocalRandom, the same as 34 or higher.
        platformRandom = num != null && num.intValue() < 34 ? new FallbackThreadLocalRandom() : new PlatformThreadLocalRandom();
    }
}
