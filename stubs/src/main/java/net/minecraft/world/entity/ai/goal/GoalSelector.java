// Stand-in for the game's goal selector: a running goal keeps its flags from goals of its priority or after.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Running goals tick on every call here, and requiresUpdateEveryTick and interruptibility are
 * ignored.
 */
public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Map<Goal.Flag, Goal> holders = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goal.priority = priority;
        goals.add(goal);
        goals.sort(Comparator.comparingInt(added -> added.priority));
    }

    public void tick() {
        for (Goal goal : goals) {
            if (holders.containsValue(goal)) {
                if (!goal.canContinueToUse()) stop(goal);
            } else if (goal.flags.stream().allMatch(flag -> !holders.containsKey(flag) || holders.get(flag).priority > goal.priority)
                    && goal.canUse()) {
                goal.flags.forEach(flag -> Optional.ofNullable(holders.put(flag, goal)).ifPresent(this::stop));
                goal.start();
            }
        }
        new LinkedHashSet<>(holders.values()).forEach(Goal::tick);
    }

    private void stop(Goal goal) {
        holders.values().removeIf(goal::equals);
        goal.stop();
    }
}
