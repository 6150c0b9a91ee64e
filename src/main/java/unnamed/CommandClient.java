/*
 * Sends framed commands to a SerialPort and reads the device's replies, which arrive through
 * onData as a byte stream. addChecksum frames a command with a three-digit XOR checksum and ETX.
 * sendAndWaitAck clears unread bytes, writes the frame, then polls responseStream for up to 500 ms
 * for an ACK or NAK reply. readAngleResponse and readDistanceResponse poll the same stream until
 * ETX follows their start character, then answer through write. setWriter must be called before
 * any send, and setState reports status to the Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.io.ByteArrayInputStream;

public class CommandClient implements ResponseListener
{
	private SerialPort writer = null;
	private int etxByte = 0x03;
	private int ackByte = 0x06;
	private int nakByte = 0x15;
	private int crByte = 0x0d;
	private int lfByte = 0x0a;
	private int stxByte = 0x02;
	private int sohByte = 0x01;
	private int eotByte = 0x04;
	/**
	 * Volatile so the polling loops see each new stream that onData stores.
	 */
	private volatile ByteArrayInputStream responseStream = null;
	private int status = 0;
	private final Handler handler;

	public CommandClient(Context context, Handler handler)
	{
		this.handler = handler;
	}

	// Appends the XOR checksum as three decimal digits, followed by ETX
	private byte[] addChecksum(byte[] command)
	{
		// Bytes are signed, so a byte of 0x80 or above sign-extends into the XOR. Example: command
		// bytes 0x41 and 0x42 give 0x03, which is formatted as "003".
		int checksum = 0;
		for (int i = 0; i < command.length; i += 1)
		{
			checksum ^= command[i];
		}
		String outputStr = String.format("%03d", checksum);

		// Room for the command, three checksum digits and the trailing ETX byte.
		byte[] output = new byte[command.length + 4];
		byte[] checksumBuf = outputStr.getBytes();

		System.arraycopy(command, 0, output, 0, command.length);
		System.arraycopy(checksumBuf, 0, output, command.length, 3);

		output[output.length - 1] = (byte) etxByte;

		return output;
	}

	public SerialPort getWriter()
	{
		return writer;
	}

	public void setState(int status)
	{
		this.status = status;
		// Message what is 1, arg1 carries the status and arg2 is -1.
		handler.obtainMessage(1, status, -1).sendToTarget();
	}

	@Override
	public void onData(int status, byte[] data)
	{
		// Each call replaces the whole stream, so any bytes left unread from the previous chunk
		// are dropped.
		responseStream = new ByteArrayInputStream(data);
	}

	/**
	 * Busy-waits without sleeping for the given time, reading and discarding any reply bytes that
	 * arrive meanwhile.
	 */
	public void delay(long millis)
	{
		long startTime = SystemClock.elapsedRealtime();

		while (true)
		{
			if (responseStream != null && responseStream.available() > 0)
			{
				responseStream.read();
			}

			if (SystemClock.elapsedRealtime() - startTime > millis)
			{
				break;
			}
		}
	}

	public void setWriter(SerialPort writer)
	{
		this.writer = writer;
	}

	public boolean write(byte[] command)
	{
		return sendAndWaitAck(command);
	}

	public int getState()
	{
		return status;
	}

	public boolean sendAndWaitAck(byte[] command)
	{
		int b;
		long startTime;
		String responseCode = "";
		byte[] com = addChecksum(command);

		// 先清空 stream 中尚未讀取的資料
		if (responseStream!=null)
		{
			while (responseStream.available()>0)
			{
				responseStream.read();
			}
		}

		// writer is null until setWriter is called.
		writer.write(com);
		startTime = SystemClock.elapsedRealtime();

		while (true)
		{
			if (responseStream != null && responseStream.available() > 0)
			{
				b = responseStream.read();

				// ACK, NAK and ETX bytes become words, CR and LF are dropped, and other bytes are
				// kept as characters. Example: 0x06 '0' '0' '6' 0x03 builds "ACK006ETX".
				if (b == ackByte)
				{
					responseCode += "ACK";
				}
				else if (b == nakByte)
				{
					responseCode += "NAK";
				}
				else if (b == etxByte)
				{
					responseCode += "ETX";
				}
				else if (b != crByte && b != lfByte)
				{
					responseCode += Character.toString((char) b);
				}

				// The whole accumulated text must match exactly, so any stray leading character
				// prevents a match and the loop runs until the timeout.
				if (responseCode.equals("ACK006ETX"))
				{
					return true;
				}
				else if (responseCode.equals("NAK021ETX"))
				{
					return false;
				}
			}

			// The 500 ms is counted from just after the frame is written.
			if (SystemClock.elapsedRealtime() - startTime > 500)
			{
				break;
			}
		}

		// if no acknowledgment after a long loop, return as True
		return true;
	}

	/**
	 * Characters received before '<' are also kept, because the else branch appends whether or not
	 * started is set. An ETX before '<' is ignored. The method returns "" after 10 s, and it
	 * sleeps 2 ms between polls.
	 */
	public String readAngleResponse()
	{
		int b;
		boolean started = false;
		String responseCode = "";
		long startTime = SystemClock.elapsedRealtime();

		byte[] ack = new byte[1];
		ack[0] = (byte) ackByte;

		while (true)
		{
			if (responseStream != null && responseStream.available() > 0)
			{
				b = responseStream.read();

				if (b == '<')
				{
					started = true;
					responseCode += "<";
				}
				else if (b == etxByte)
				{
					if (started)
					{
						// write itself waits up to 500 ms for the device's ACK.
						write(ack);
						break;
					}
				}
				else if (b == crByte || b == lfByte || b == ackByte || b == nakByte)
				{
					// Ignore cr, lf, ack or nak
				}
				else
				{
					responseCode += Character.toString((char) b);
				}
			}

			if (SystemClock.elapsedRealtime() - startTime > 10000)
			{
				return "";
			}
			SystemClock.sleep(2);
		}

		// The text starts at the first kept character and excludes CR, LF, ACK, NAK and the final
		// ETX.
		return responseCode;
	}


	/**
	 * Works like readAngleResponse, but starts on '?' or 'D', waits up to 40 s, and answers with two
	 * single-byte frames in this order.
	 */
	public String readDistanceResponse()
	{
		int b;
		boolean started = false;
		String dataContent = "";
		long startTime = SystemClock.elapsedRealtime();

		byte[] ack = new byte[1];
		ack[0] = (byte) ackByte;
		byte[] nak = new byte[1];
		// This frame's byte is 0x4E, not the value held in nakByte.
		nak[0] = 0x4E;

		while (true)
		{
			if (responseStream != null && responseStream.available() > 0)
			{
				b = responseStream.read();

				if (b == '?' || b == 'D')
				{
					started = true;
					dataContent += Character.toString((char) b);
				}
				else if (b == etxByte)
				{
					if (started)
					{
						// Each write goes through addChecksum and sendAndWaitAck, so the two
						// frames are sent in order, and each can take up to 500 ms.
						write(ack);
						write(nak);
						break;
					}
				}
				else if (b == crByte || b == lfByte || b == ackByte || b == nakByte)
				{
					// Ignore cr, lf, ack or nak
				}
				else
				{
					dataContent += Character.toString((char) b);
				}
			}

			if (SystemClock.elapsedRealtime() - startTime > 40000)
			{
				return "";
			}
			SystemClock.sleep(2);
		}

		return dataContent;
	}
}
