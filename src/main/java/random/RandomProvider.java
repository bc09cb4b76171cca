package random;

public abstract class RandomProvider {
    public static final c6.c_2 defaultRandom = new c6.c_2();
    public static final RandomSource platformRandom;

    static {
        // Picks the implementation by platform version
        Integer num = U5.a_2.a;
        // A null version also picks d6.a_2, the same as 34 or higher.
        platformRandom = num != null && num.intValue() < 34 ? new c6.b_2() : new d6.a_2();
    }
}
