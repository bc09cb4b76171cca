package app.settings;

/**
 * Each constant wraps one of SCREEN_ONE to SCREEN_FIVE with a fixed int key and false.
 */
public abstract class ActionItems { public static final Z.a_2 firstButton = new Z.a_2(551072950, ContentRenderer.SCREEN_ONE, false); public static final Z.a_2 secondButton = new Z.a_2(-862771913, ContentRenderer.SCREEN_TWO, false); public static final Z.a_2 thirdButton = new Z.a_2(1065112813, ContentRenderer.SCREEN_THREE, false); public static final Z.a_2 fourthButton = new Z.a_2(-1180978278, ContentRenderer.SCREEN_FOUR, false); public static final Z.a_2 fifthButton = new Z.a_2(1210420113, ContentRenderer.SCREEN_FIVE, false); }
