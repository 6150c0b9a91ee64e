/*
 * Stand-in link for Bluetooth under Robolectric (see README): pairs a device and serves its RFCOMM
 * socket (Robolectric's ShadowBluetoothSocket) with the stand-in total station. After the app
 * closes the socket, a fresh one is made ready for the next connect.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;

public class StandInBluetooth
{
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/** The socket that the next connect gets. */
	public static volatile BluetoothSocket socket;
	/** The latest pairing; a server of an earlier one stops instead of making a new socket. */
	private static volatile Object pairing;

	public static BluetoothDevice pair(final StandInTotalStation station, String address, String name) throws IOException
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		final BluetoothDevice device = adapter.getRemoteDevice(address);
		shadowOf(device).setName(name);
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
		prepare(device);
		final Object thisPairing = new Object();
		pairing = thisPairing;

		Thread server = new Thread("stand-in bluetooth")
		{
			@Override
			public void run()
			{
				try
				{
					while (pairing == thisPairing)
					{
						serve(station);
						if (pairing == thisPairing)
						{
							prepare(device);
						}
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		};
		server.setDaemon(true);
		server.start();
		return device;
	}

	private static void prepare(BluetoothDevice device) throws IOException
	{
		ShadowBluetoothDevice.reset();
		socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
	}

	/** Serves one connection, from connect to close. */
	private static void serve(StandInTotalStation station) throws Exception
	{
		BluetoothSocket served = socket;
		InputStream fromApp = shadowOf(served).getOutputStreamSink();
		OutputStream toApp = shadowOf(served).getInputStreamFeeder();

		while (!served.isConnected())
		{
			Thread.sleep(5);
		}
		// Served until the app closes the socket; then the next connect gets a fresh one.
		while (served.isConnected())
		{
			int available = fromApp.available();
			if (available == 0)
			{
				Thread.sleep(2);
				continue;
			}
			byte[] data = new byte[available];
			int count = fromApp.read(data);
			byte[] answer = station.bluetoothReceive(Arrays.copyOf(data, count));
			if (answer.length > 0)
			{
				toApp.write(answer);
				toApp.flush();
			}
		}
	}
}
