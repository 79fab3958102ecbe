/*
 * Persists one event record for its target, then asks the work scheduler to run work for that
 * target with the value 1, so the record is stored before the work is scheduled; it returns null.
 */
package unnamed;

public final class DataWriteTask
  implements Task.Executable
{
  public final TransportTarget item;
  public final EventScheduler owner;
  public final EventRecord context;

  public DataWriteTask(EventScheduler scheduler, TransportTarget target, EventRecord record)
  {
    owner = scheduler;
    item = target;
    context = record;
  }

  @Override
  public final Object execute()
  {
    EventScheduler scheduler = owner;

    scheduler.eventStore.persist(item, context);

    scheduler.workScheduler.schedule(item, 1);

    return null;
  }
}
