// Stand-in for the ironSource SDK class com.ironsource.sdk.c.d, not the real thing.
package com.ironsource.sdk.c;

import java.util.HashMap;
import java.util.Map;

public class d {
    public final Map<String, a_2> b = new HashMap<>();
}
