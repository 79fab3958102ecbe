package unnamed;

import android.os.Process;

public final class DynamiteThread extends Thread
{
  public DynamiteThread(ThreadGroup threadGroup)
  {
    super(threadGroup, "GmsDynamite");
  }

  // parks the thread at the lowest priority until it is interrupted
  @Override
  public final void run()
  {
    // The lowest priority, so this idle thread yields to all others.
    Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
    synchronized (this)
    {
      try
      {
        while (true)
        {
          wait();
        }
      }
      catch (InterruptedException e)
      {
      }
    }
  }
}
