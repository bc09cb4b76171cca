package C0

/** An unidentified node element built from a block. */
class c0_2(val block: (Any?, Any?) -> Any?)
