/*
 * Part of the Robolectric host (see README). Robolectric's clock moves only when something moves
 * it, and its SystemClock.sleep moves it at once, so CommandClient's timed waits would either never
 * end or end at once. This shadow of SystemClock makes sleep take real time, and start() runs a
 * thread that moves the clock with real time while the app waits.
 */
package unnamed;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealTimeClock extends ShadowPausedSystemClock
{
	@Implementation
	protected static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException ex)
		{
			Thread.currentThread().interrupt();
		}
		ShadowPausedSystemClock.sleep(millis);
	}

	public static Thread start()
	{
		Thread clock = new Thread("real time clock")
		{
			@Override
			public void run()
			{
				while (!isInterrupted())
				{
					SystemClock.sleep(1);
				}
			}
		};
		clock.setDaemon(true);
		clock.start();
		return clock;
	}
}
