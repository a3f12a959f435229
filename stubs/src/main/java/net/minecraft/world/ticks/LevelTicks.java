// Stand-in for Minecraft 1.21.1's LevelTicks.
package net.minecraft.world.ticks;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;

public class LevelTicks<T> {
  private record Scheduled<T>(BlockPos pos, T type, long time, TickPriority priority, long order) {
    boolean is(BlockPos p, T t) { return pos.equals(p) && type == t; }
  }

  private final List<Scheduled<T>> scheduled = new ArrayList<>();
  private final List<Scheduled<T>> thisTick = new ArrayList<>();
  private long time, order;

  public boolean willTickThisTick(BlockPos pos, T type) { return thisTick.stream().anyMatch(s -> s.is(pos, type)); }

  public void schedule(BlockPos pos, T type, int delay, TickPriority priority) {
    if (scheduled.stream().noneMatch(s -> s.is(pos, type))) scheduled.add(new Scheduled<>(pos, type, time + delay, priority, order++));
  }

  /**
   * Keeps its own counter, one step per call, and runs every due tick with no limit, whereas
   * Minecraft takes the game time and a maximum tick count.
   */
  public void tick(BiConsumer<BlockPos, T> run) {
    time++;
    scheduled.stream().filter(s -> s.time <= time)
      .sorted(Comparator.comparingLong((Scheduled<T> s) -> s.time).thenComparing(Scheduled::priority).thenComparingLong(Scheduled::order))
      .forEach(thisTick::add);
    scheduled.removeAll(thisTick);
    while (!thisTick.isEmpty()) {
      Scheduled<T> next = thisTick.remove(0);
      run.accept(next.pos, next.type);
    }
  }
}
