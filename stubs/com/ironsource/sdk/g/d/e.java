// Stand-in for the ironSource SDK data type com.ironsource.sdk.g.d.e, not the real thing.
package com.ironsource.sdk.g.d;

public class e {
}
