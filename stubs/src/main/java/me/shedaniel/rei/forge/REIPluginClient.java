// Stand-in for REI's plugin annotation (NeoForge).
package me.shedaniel.rei.forge;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface REIPluginClient {}
