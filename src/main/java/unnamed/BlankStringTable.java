package unnamed;

import com.google.common.collect.ImmutableList;

// Holds the shared immutable list of blank strings.
public abstract class BlankStringTable {
    public static final ImmutableList blankStrings = ImmutableList.of("",
            "",
            "",
            "",
            "",
            "",
            "",
            "");
}
