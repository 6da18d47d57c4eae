// Stand-in for REI's plugin annotation (NeoForge).
package me.shedaniel.rei.forge;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface REIPluginClient {}
