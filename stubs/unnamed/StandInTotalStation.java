/*
 * Stand-in for the robotic total station, a device that is not here (see README). It speaks the
 * instrument's side of the protocol that TotalStationCommands and CommandClient use, over
 * Bluetooth (raw bytes) and over the USB serial adapter (framed text, FTDI status bytes), and
 * computes its answers from what it was sent.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class StandInTotalStation
{
	static final int ETX = 0x03;
	static final byte[] ACK_FRAME = { 0x06, '0', '0', '6', ETX };
	static final byte[] NAK_FRAME = { 0x15, '0', '2', '1', ETX };
	private static final String[] RAW_COMMANDS = { "TF", "AIM", "Z10", "Z34" };

	/** Angle unit g (gon), m (mils) or d (degrees); distance unit m, f or i. */
	public volatile char angleUnit = 'g';
	public volatile char distanceUnit = 'm';
	/** Angles in the angle unit (decimal degrees for d); distances in the distance unit (inches for i). */
	public volatile double horizontal = 0;
	public volatile double vertical = 0;
	public volatile double distance = 0;
	public volatile double referenceHeight = 0;
	/** False while the instrument is out of reach: it then takes nothing and answers nothing. */
	public volatile boolean answering = true;

	/** Every command taken, in order, as text. */
	public final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
	/** Every USB control transfer: request and value. */
	public final List<int[]> controlTransfers = Collections.synchronizedList(new ArrayList<int[]>());

	private String request = "";
	private final StringBuilder bluetoothInput = new StringBuilder();
	private final ByteArrayOutputStream usbFrame = new ByteArrayOutputStream();
	private final ByteArrayOutputStream usbPending = new ByteArrayOutputStream();

	/**
	 * Takes one command; returns the reply text (without ETX) or null.
	 */
	synchronized String command(String text)
	{
		commands.add(text);
		if (text.startsWith("TF") && text.length() >= 20)
		{
			char unit = text.charAt(19);
			double newVertical = toOwnUnit(readAngle(text.substring(3, 11), unit), unit);
			double newHorizontal = toOwnUnit(readAngle(text.substring(11, 19), unit), unit);
			if (text.charAt(2) == 'R')
			{
				newVertical += vertical;
				newHorizontal += horizontal;
			}
			vertical = normalize(newVertical);
			horizontal = normalize(newHorizontal);
		}
		else if (text.equals("Z10") || text.equals("Z34"))
		{
			request = text;
		}
		else if (text.equals("C"))
		{
			String reply = request.equals("Z10") ? angleReply() : request.equals("Z34") ? distanceReply() : null;
			request = "";
			return reply;
		}
		return null;
	}

	/** Z10 then C: {@code <VVVVVVV+HHHHHHH+u}. */
	String angleReply()
	{
		return "<" + angleDigits(vertical) + "+" + angleDigits(horizontal) + "+" + angleUnit;
	}

	/** Z34 then C: {@code ?+SSSSSSSdVVVVVVV+HHHHHHHu+RRRRRRR}. */
	String distanceReply()
	{
		return "?+" + distanceDigits(distance) + distanceUnit + angleDigits(vertical) + "+"
			+ angleDigits(horizontal) + angleUnit + "+" + distanceDigits(referenceHeight);
	}

	private double fullTurn(char unit)
	{
		return unit == 'g' ? 400 : unit == 'm' ? 6400 : 360;
	}

	private double normalize(double angle)
	{
		double full = fullTurn(angleUnit);
		return ((angle % full) + full) % full;
	}

	private double toOwnUnit(double angle, char unit)
	{
		return angle / fullTurn(unit) * fullTurn(angleUnit);
	}

	/** Signed digits with implied decimals: three for mils, four otherwise; degrees as D.MMSS. */
	private double readAngle(String digits, char unit)
	{
		double value = Double.parseDouble(digits) / (unit == 'm' ? 1000.0 : 10000.0);
		if (unit != 'd')
		{
			return value;
		}
		double sign = value < 0 ? -1 : 1;
		long dms = Math.round(Math.abs(value) * 10000);
		return sign * (dms / 10000 + (dms / 100 % 100) / 60.0 + (dms % 100) / 3600.0);
	}

	private String angleDigits(double angle)
	{
		if (angleUnit == 'd')
		{
			long seconds = Math.round(angle * 3600);
			return String.format(Locale.US, "%07d", seconds / 3600 * 10000 + seconds / 60 % 60 * 100 + seconds % 60);
		}
		return String.format(Locale.US, "%07d", Math.round(angle * (angleUnit == 'm' ? 1000 : 10000)));
	}

	/** Meters and feet with three implied decimals; inches as feet, two digits of inches and eighths. */
	private String distanceDigits(double value)
	{
		if (distanceUnit == 'i')
		{
			long eighths = Math.round(value * 8);
			return String.format(Locale.US, "%07d", eighths / 96 * 1000 + eighths % 96 / 8 * 10 + eighths % 8);
		}
		return String.format(Locale.US, "%07d", Math.round(value * 1000));
	}

	/**
	 * Bluetooth: raw bytes with no framing. Returns what the instrument answers.
	 */
	synchronized byte[] bluetoothReceive(byte[] data)
	{
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		if (!answering)
		{
			return answer.toByteArray();
		}
		bluetoothInput.append(new String(data, StandardCharsets.ISO_8859_1));

		while (bluetoothInput.length() > 0)
		{
			String text = bluetoothInput.toString();
			int length = text.startsWith("TF") ? 20 : text.startsWith("C") ? 1 : 3;
			boolean known = text.startsWith("C");
			for (String command : RAW_COMMANDS)
			{
				known |= text.startsWith(command) || command.startsWith(text);
			}
			if (!known)
			{
				// Bytes that start no command, such as the app's ACK and NAK, are passed over.
				bluetoothInput.deleteCharAt(0);
				continue;
			}
			if (text.length() < length)
			{
				break;
			}
			bluetoothInput.delete(0, length);
			writeReply(answer, command(text.substring(0, length)));
		}
		return answer.toByteArray();
	}

	private void writeReply(ByteArrayOutputStream out, String reply)
	{
		if (reply != null)
		{
			out.write(reply.getBytes(), 0, reply.length());
			out.write(ETX);
		}
	}

	/**
	 * USB OUT transfer: frames of text, a three-digit XOR checksum and ETX. Each frame is answered
	 * with the ACK frame (NAK for a wrong checksum), followed by any reply.
	 */
	synchronized void usbReceive(byte[] data)
	{
		for (byte b : data)
		{
			if (!answering)
			{
				break;
			}
			usbFrame.write(b);
			if (b != ETX)
			{
				continue;
			}
			byte[] frame = usbFrame.toByteArray();
			usbFrame.reset();
			int textLength = frame.length - 4;
			int checksum = 0;
			for (int i = 0; i < textLength; i += 1)
			{
				checksum ^= frame[i];
			}
			if (textLength < 0 || !String.format("%03d", checksum).equals(new String(frame, textLength, 3)))
			{
				usbPending.write(NAK_FRAME, 0, NAK_FRAME.length);
				continue;
			}
			usbPending.write(ACK_FRAME, 0, ACK_FRAME.length);
			writeReply(usbPending, command(new String(frame, 0, textLength, StandardCharsets.ISO_8859_1)));
		}
		notifyAll();
	}

	/**
	 * USB IN transfer: what is waiting (up to timeoutMs for it), in packets of packetSize bytes
	 * that each start with two FTDI status bytes.
	 */
	synchronized int usbSend(byte[] buffer, int length, int timeoutMs, int packetSize)
	{
		long end = System.currentTimeMillis() + timeoutMs;
		while (usbPending.size() == 0 && System.currentTimeMillis() < end)
		{
			try
			{
				wait(Math.max(1, end - System.currentTimeMillis()));
			}
			catch (InterruptedException ex)
			{
				break;
			}
		}
		byte[] pending = usbPending.toByteArray();
		int count = 0;
		int start = 0;
		do
		{
			buffer[start] = 0x01;
			buffer[start + 1] = 0x60;
			int chunk = Math.min(pending.length - count, Math.min(packetSize, length - start) - 2);
			System.arraycopy(pending, count, buffer, start + 2, chunk);
			count += chunk;
			start += chunk + 2;
		}
		while (count < pending.length && start + 2 < length);
		usbPending.reset();
		usbPending.write(pending, count, pending.length - count);
		return start;
	}
}
