// Stand-in for Jade's plugin annotation (NeoForge).
package snownee.jade.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin {}
