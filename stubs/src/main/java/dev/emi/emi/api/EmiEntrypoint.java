// Stand-in for EMI's plugin annotation (NeoForge).
package dev.emi.emi.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EmiEntrypoint {}
