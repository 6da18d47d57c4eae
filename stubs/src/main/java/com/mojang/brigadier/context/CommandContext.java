// Stand-in for Brigadier's command context: the source and the argument values parsed on the way.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, Object> arguments) {}
