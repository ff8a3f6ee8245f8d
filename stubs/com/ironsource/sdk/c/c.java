// Stand-in for the ironSource SDK's controller class com.ironsource.sdk.c.c, not the real thing.
package com.ironsource.sdk.c;

public class c {
}
