// Stand-in for the game's render pipeline: only its name, as the GUI draws with it.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {}
