// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    /**
     * Always queues; Minecraft runs server-thread calls at once.
     */
    public void execute(Runnable task) { tasks.add(task); }
    public void tick() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }
}
