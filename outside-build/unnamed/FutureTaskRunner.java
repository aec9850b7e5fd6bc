/*
 * For each pending task, registers a listener on the task's future that runs on the shared
 * DispatchExecutor, built together with a wrapper around the task. prepare does nothing, and
 * createTask only asks the factory.
 */
package unnamed;

public final class FutureTaskRunner extends TaskRunner {
    @Override
    public final void attach(PendingTask task) {
        ListenableTask future = futureOf(task);
        OsFutureImpl osFutureImpl = new OsFutureImpl(17, task);
        DispatchExecutor executor = DispatchExecutor.getInstance();
        future.addListener(new ListenerTask(0, future, osFutureImpl), executor);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final PendingTask createTask(TaskFactory factory) {
        return factory.newTask();
    }
}
