package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.totalstation.robotictotalstation.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The Bluetooth link: an RFCOMM socket to the instrument. States are CommandClient's: 2 while
 * connecting, 3 once connected, 0 when stopped, failed or lost. What the socket reads goes to
 * onData, and write sends the bytes as they are, without framing.
 */
public class BluetoothConnector extends CommandClient
{
	// The serial port profile
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Context context;
	private final Handler handler;
	private volatile BluetoothSocket socket = null;
	private volatile OutputStream outputStream = null;

	public BluetoothConnector(Context context, Handler handler)
	{
		super(context, handler);
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Connects in a thread, which then stays to read the socket.
	 */
	public void connect(final BluetoothDevice device)
	{
		setState(2);

		new Thread()
		{
			@Override
			public void run()
			{
				BluetoothSocket newSocket;
				InputStream inputStream;

				try
				{
					newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
					newSocket.connect();
					inputStream = newSocket.getInputStream();
					outputStream = newSocket.getOutputStream();
				}
				catch (IOException ex)
				{
					sendToast(R.string.unable_connect);
					setState(0);
					return;
				}

				socket = newSocket;

				Message msg = handler.obtainMessage(4);
				Bundle bundle = new Bundle();
				bundle.putString("device_name", device.getName());
				msg.setData(bundle);
				handler.sendMessage(msg);
				setState(3);

				byte[] buffer = new byte[1024];
				try
				{
					while (true)
					{
						int count = inputStream.read(buffer);
						if (count < 0)
						{
							throw new IOException("end of stream");
						}
						onData(3, Arrays.copyOf(buffer, count));
					}
				}
				catch (IOException ex)
				{
					// A socket that stop() closed is not reported as lost.
					if (socket == newSocket)
					{
						socket = null;
						sendToast(R.string.connection_lost);
						setState(0);
					}
				}
			}
		}.start();
	}

	private void sendToast(int textId)
	{
		Message msg = handler.obtainMessage(5);
		Bundle bundle = new Bundle();
		bundle.putString("toast", context.getResources().getString(textId));
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	/**
	 * Sends the bytes raw; returns false when the socket can't take them.
	 */
	@Override
	public boolean write(byte[] data)
	{
		try
		{
			outputStream.write(data);
			outputStream.flush();
			return true;
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	public void stop()
	{
		BluetoothSocket oldSocket = socket;
		socket = null;

		if (oldSocket != null)
		{
			try
			{
				oldSocket.close();
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		setState(0);
	}
}
