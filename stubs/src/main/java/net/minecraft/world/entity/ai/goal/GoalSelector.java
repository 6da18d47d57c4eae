// Stand-in for the game's goal selector: goals by priority, a running goal holding its flags
// against goals of the same or a lower priority, each run ticked every tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> holders = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void tick() {
        for (WrappedGoal goal : goals) {
            if (goal.running && !goal.goal.canContinueToUse()) stop(goal);
        }
        for (WrappedGoal goal : goals) {
            if (!goal.running && free(goal) && goal.goal.canUse()) {
                for (Goal.Flag flag : goal.goal.getFlags()) {
                    WrappedGoal holder = holders.get(flag);
                    if (holder != null) stop(holder);
                    holders.put(flag, goal);
                }
                goal.running = true;
                goal.goal.start();
            }
        }
        for (WrappedGoal goal : goals) {
            if (goal.running) goal.goal.tick();
        }
    }

    private boolean free(WrappedGoal goal) {
        return goal.goal.getFlags().stream().allMatch(flag -> {
            WrappedGoal holder = holders.get(flag);
            return holder == null || holder.goal.isInterruptable() && holder.priority > goal.priority;
        });
    }

    private void stop(WrappedGoal goal) {
        goal.running = false;
        holders.values().removeIf(holder -> holder == goal);
        goal.goal.stop();
    }

    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
