/*
 * Talks to a total station over whichever link MainActivity has open, using Bluetooth in state 3
 * before the serial service in state 4. sendTurnCommand checks two angles and formats them into a
 * "TF" command, and sendAimCommand sends "AIM". readAngles and readDistance each write a request
 * plus a "C" byte, read the reply and parse it into fields that the getters return. Those fields
 * keep their values until the next successful parse. Each method checks the connection itself
 * before writing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.totalstation.robotictotalstation.MainActivity;
import com.totalstation.robotictotalstation.R;

import java.util.Locale;

public class TotalStationCommands
{
    /**
     * Both unit fields stay null until a reply is parsed; readAngles sets only angleUnit, while
     * readDistance sets both.
     */
    private String distanceUnit = null;
    private String angleUnit = null;

    /**
     * Used for resources and dialogs and, through casts, as the MainActivity that owns the links;
     * a context of any other type makes every command method throw ClassCastException.
     */
    private Context context;

    public TotalStationCommands(Context context)
    {
        this.context = context;
    }

    /**
     * Angles are stored after scaling by 10000 or 1000 but in the instrument's own unit, with no
     * conversion between units.
     */
    private double horizontalAngle;
    private double verticalAngle;
    private double distance;
    /**
     * Set only by readDistance, from the slope distance and the height difference it computes.
     */
    private double horizontalDistance;
    private double heightDifference;


    public double getHorizontalAngle() {
        return horizontalAngle;
    }

    public double getVerticalAngle() {
        return verticalAngle;
    }

    /**
     * Slope distance in the unit read with it: feet or meters after dividing by 1000, or inches
     * for the feet-inch-eighths format.
     */
    public double getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    /**
     * Null before any read, and an empty string after a reply with no known unit letter.
     */
    public String getAngleUnit() {
        return angleUnit;
    }

    /**
     * Sends the command that turns the instrument to the given angles.
     *
     * @param turningMode          1 sends the turn with mode letter "A", any other value with mode letter "R".
     * @param verticalAngle        vertical angle
     * @param horizontalAngle      horizontal angle
     * @param angleUnit            Angle unit; its first character selects the format: g = gon, m = mils, other values are checked and formatted by UnitConverter.
     * @return                     Returns true if commands sent
     */
    public boolean sendTurnCommand(int turningMode, String verticalAngle, String horizontalAngle, String angleUnit)
    {
        String turningModeText = "R";
        // Becomes true if either link is in the state that the writes below check for; when both
        // are, the write still goes over Bluetooth.
        boolean connected = false;
        boolean validHorizontalAngle=true,validVerticalAngle=true;
        // hA and vA only hold parsed values in the gon and mil branches. angleUnit must be
        // non-empty, because its first character picks the branch and ends the command. The
        // parameters horizontalAngle, verticalAngle and angleUnit hide the fields of the same
        // names, so reformatting them below never changes stored readings.
        double hA = 0.0, vA = 0.0;

        // Check if the application connected to the device
        if(((MainActivity) context).bluetoothConnector != null)
            if(((MainActivity) context).bluetoothConnector.getState() == 3)
                connected = true;

        if(((MainActivity) context).serialService != null)
            if(((MainActivity) context).serialService.getState() == 4)
                connected = true;

        // Check if the total station app connected to the device.
        if(connected == false)
        {
            String message = String.format("%s\n%s", context.getResources().getString(R.string.noconnect1), context.getResources().getString(R.string.noconnect2));
            DialogHelper.showMessageDialog(context, message, context.getResources().getString(R.string.error));
            return false;
        }

        // Mode letter of the command: A for mode 1, otherwise R.
        if(turningMode == 1)
            turningModeText = "A";

        // Is our instruction valid?
        // If it is gons.
        if(angleUnit.charAt(0) == 'g')
        {
            // Text that doesn't parse only sets a flag here; the dialog comes after both values
            // are tried.
            try
            { hA = Double.parseDouble(horizontalAngle); }
            catch (Exception e)
            { validHorizontalAngle = false; }
            try
            { vA = Double.parseDouble(verticalAngle); }
            catch (Exception e)
            { validVerticalAngle = false; }

            // The horizontal value is reported first: if neither value parses, only the horizontal
            // error dialog appears.
            if (!validHorizontalAngle) {
                DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidha), context.getResources().getString(R.string.error));
                return false;
            }
            else if (!validVerticalAngle) {
                DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidva), context.getResources().getString(R.string.error));
                return false;
            }
            else
            if(turningMode == 1)
            {
                // Mode 1 accepts 0 up to but not including 400 gon, while any other mode also
                // accepts values down to -400; for example, -25.5 passes in relative mode but
                // fails in mode 1.
                if (hA < 0 || hA >= 400) {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidha), context.getResources().getString(R.string.error));
                    return false;
                } else if (vA < 0 || vA >= 400) {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidva), context.getResources().getString(R.string.error));
                    return false;
                }
            }
            else
            {
                if(hA < -400.0 || hA >= 400)
                {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidha), context.getResources().getString(R.string.error));
                    return false;
                }
                else
                if(vA < -400.0 || vA >= 400)
                {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidva), context.getResources().getString(R.string.error));
                    return false;
                }
            }

            // Both formats give nine characters. A negative value carries its own minus sign with
            // zero padding to width 9, and a positive one gets an explicit plus with width 8: 12.5
            // becomes "+012.5000" and -12.5 becomes "-012.5000". Locale.US keeps the dot as the
            // decimal separator, which the dot removal before sending relies on.
            if(hA < 0.0)
                horizontalAngle = String.format(Locale.US, "%09.4f", hA);
            else
                horizontalAngle = String.format(Locale.US, "+%08.4f", hA);

            if(vA < 0.0)
                verticalAngle = String.format(Locale.US, "%09.4f", vA);
            else
                verticalAngle = String.format(Locale.US, "+%08.4f", vA);

        }
        else if(angleUnit.charAt(0) == 'm')
        {
            try
            { hA = Double.parseDouble(horizontalAngle); }
            catch (Exception e)
            { validHorizontalAngle = false; }

            try
            { vA = Double.parseDouble(verticalAngle); }
            catch (Exception e)
            { validVerticalAngle = false; }

            if (!validHorizontalAngle) {
                DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidha), context.getResources().getString(R.string.error));
                return false;
            }
            else if (!validVerticalAngle) {
                DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidva), context.getResources().getString(R.string.error));
                return false;
            }
            else
            if(turningMode == 1)
            {
                // Same check in mils: mode 1 takes 0 up to below 6400, and other modes take -6400
                // up to below 6400.
                if(hA < 0 || hA >= 6400)
                {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidha),context.getResources().getString(R.string.error));
                    return false;
                }
                else
                if(vA < 0 || vA >= 6400)
                {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidva), context.getResources().getString(R.string.error));
                    return false;
                }
            }
            else
            {
                if(hA < -6400.0 || hA >= 6400)
                {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidha), context.getResources().getString(R.string.error));
                    return false;
                }
                else
                if(vA < -6400.0 || vA >= 6400)
                {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidva), context.getResources().getString(R.string.error));
                    return false;
                }
            }

            // Three decimals instead of four, still nine characters: 1600.25 becomes "+1600.250"
            // and -800 becomes "-0800.000".
            if(hA < 0.0)
                horizontalAngle = String.format(Locale.US, "%09.3f", hA);
            else
                horizontalAngle = String.format(Locale.US, "+%08.3f", hA);

            if(vA < 0.0)
                verticalAngle = String.format(Locale.US, "%09.3f", vA);
            else
                verticalAngle = String.format(Locale.US, "+%08.3f", vA);
        }
        else
        {
            // Other units use a different format to be checked.
            if(!UnitConverter.isValidAngle(horizontalAngle, turningMode))
            {
                DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidha), context.getResources().getString(R.string.error));
                return false;
            }
            else
            {
                if(!UnitConverter.isValidAngle(verticalAngle, turningMode))
                {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.invalidva), context.getResources().getString(R.string.error));
                    return false;
                }
            }

            // The normalized text is what the toast shows and, with its dots removed, what goes
            // into the command; its length is whatever normalizeAngleInput returns.
            horizontalAngle = UnitConverter.normalizeAngleInput(horizontalAngle);
            verticalAngle = UnitConverter.normalizeAngleInput(verticalAngle);
        }

        // Show the turn that is being sent.
        String angleString;
        // The toast shows the formatted angles with their dots, before the dots are stripped for
        // the command.
        angleString = String.format("%s %s%s %s%s", context.getResources().getString(R.string.turning), context.getResources().getString(R.string.ha), horizontalAngle, context.getResources().getString(R.string.va), verticalAngle);
        Toast toast = Toast.makeText(context, angleString, Toast.LENGTH_LONG);
        toast.show();

        // Compose the command.
        horizontalAngle = horizontalAngle.replace(".", "");
        verticalAngle = verticalAngle.replace(".", "");
        // Layout is "TF", the mode letter, the vertical angle, the horizontal angle and then the
        // unit letter; for example, mode 1 in gon with V "+100.0000" and H "+012.5000" gives
        // "TFA+1000000+0125000g".
        String command = String.format(Locale.US, "TF%c%s%s%c", turningModeText.charAt(0), verticalAngle, horizontalAngle, angleUnit.charAt(0));

        // getBytes() uses the platform default charset; the command text is ASCII, so each
        // character becomes one byte.
        byte[] data = command.getBytes();

        // Send the command.
        if(((MainActivity)context).bluetoothConnector != null && ((MainActivity)context).bluetoothConnector.getState() == 3)
        {
            ((MainActivity)context).bluetoothConnector.write(data);
            ((MainActivity)context).bluetoothConnector.delay(200L);

        }
        else if(((MainActivity)context).serialService != null && ((MainActivity)context).serialService.getState() == 4)
        {
            ((MainActivity)context).serialService.write(data);
            ((MainActivity)context).serialService.delay(200L);

        }
        // True only means the command was handed to a link; no reply is read here.
        return true;
    }

    /**
     * Reads both angles and stores them with the angle unit name; returns false when there is no
     * link or the reply is too short, and true otherwise.
     */
    public boolean readAngles()
    {
        boolean connected = false;

        // This request is written first, then replyCommand, on the same link.
        byte[] requestCommand = new byte[3];
        requestCommand[0] = 'Z';
        requestCommand[1] = '1';
        requestCommand[2] = '0';

        byte[] replyCommand = new byte[1];
        replyCommand[0] = 'C';

        String data="";
        int length;

        // Check if the application connected to the device
        if(((MainActivity) context).bluetoothConnector != null)
            if(((MainActivity) context).bluetoothConnector.getState() == 3)
                connected = true;

        if(((MainActivity) context).serialService != null)
            if(((MainActivity) context).serialService.getState() == 4)
                connected = true;

        // With no link this returns false without a dialog, unlike sendTurnCommand.
        if(connected == false)
            return false;

        if(((MainActivity)context).bluetoothConnector != null && ((MainActivity)context).bluetoothConnector.getState() == 3)
        {
            ((MainActivity)context).bluetoothConnector.write(requestCommand);
            ((MainActivity)context).bluetoothConnector.write(replyCommand);
            // The reply is read straight after the two writes; delay(200L) comes only after the
            // read.
            data=((MainActivity)context).bluetoothConnector.readAngleResponse();



            ((MainActivity)context).bluetoothConnector.delay(200L);
        }
        else if(((MainActivity)context).serialService != null && ((MainActivity)context).serialService.getState() == 4)
        {
            ((MainActivity)context).serialService.write(requestCommand);
            ((MainActivity)context).serialService.write(replyCommand);
            data = ((MainActivity)context).serialService.readAngleResponse();

            ((MainActivity)context).serialService.delay(200L);
        }

        length = data.length();

        // A reply shorter than five characters counts as no data. A reply of five or more
        // characters that does not start with '<' still returns true but leaves every field
        // unchanged.
        if(length < 5)
        {
            String message = String.format(context.getResources().getString(R.string.nodatats));
            DialogHelper.showMessageDialog(context, message, context.getResources().getString(R.string.measure));
            return false;
        }
        else
        {
            if (data.charAt(0) == '<')
            {
                // The text after '<' is split at every sign, so the signs are lost. Part 0 is
                // vertical, part 1 is horizontal and part 2 holds the unit, so the reply needs at
                // least two sign characters. For example, "<1000000+0125000+g" gives 100.0
                // vertical and 12.5 horizontal in gon. If the horizontal part fails to parse, the
                // vertical parse is skipped and both stay at 0.0.
                String[] dataReceived = data.substring(1).split("[+-]");
                double hzAngle = 0.0, vtAngle = 0.0;
                String units = "";

                try
                {
                    hzAngle = Double.parseDouble(dataReceived[1]);
                    vtAngle = Double.parseDouble(dataReceived[0]);
                } catch (Exception e) {}

                // The unit letter picks the scale and the name from MainActivity.angleUnits: gon
                // and degrees divide by 10000 and mils by 1000. With no known letter, the angles
                // are still divided by 10000 and the stored unit name is empty.
                if (dataReceived[2].contains("g")) {
                    units = ((MainActivity) context).angleUnits[1];
                    vtAngle = vtAngle / 10000.0;
                    hzAngle = hzAngle / 10000.0;

                }
                else
                if (dataReceived[2].contains("m")) {
                    units = ((MainActivity) context).angleUnits[2];
                    vtAngle = vtAngle / 1000.0;
                    hzAngle = hzAngle / 1000.0;
                }
                else
                if (dataReceived[2].contains("d")) {
                    units = ((MainActivity) context).angleUnits[0];
                    vtAngle = vtAngle / 10000.0;
                    hzAngle = hzAngle / 10000.0;
                }
                else
                {
                    vtAngle = vtAngle / 10000.0;
                    hzAngle = hzAngle / 10000.0;
                }

                horizontalAngle = hzAngle;
                verticalAngle = vtAngle;
                angleUnit = units;
            }
        }

        return true;
    }

    /**
     * Reads slope distance and angles, derives the height difference and horizontal distance, and
     * stores all results; it returns as readAngles does.
     */
    public boolean readDistance()
    {
        boolean connected = false;

        // Request "Z34" followed by "C", on the same link and in the same order as in readAngles.
        byte[] requestCommand = new byte[3];
        requestCommand[0] = 'Z';
        requestCommand[1] = '3';
        requestCommand[2] = '4';

        byte[] replyCommand = new byte[1];
        replyCommand[0] = 'C';

        String data="";
        int length;
        String receivedData = "";

        double hAt, vAt, sd;
        // The local heightDifference and horizontalDistance, and the local angleUnit below, hide
        // the fields of the same names; the fields are written only at the end, through this. and
        // distanceUnit.
        double referenceHeight = 0.0, heightDifference = 0.0, horizontalDistance;

        String message, distanceUnitName = "", angleUnit = "";


        // Check if the application connected to the device
        if(((MainActivity) context).bluetoothConnector != null)
        if(((MainActivity) context).bluetoothConnector.getState() == 3)
            connected = true;

        if(((MainActivity) context).serialService != null)
            if(((MainActivity) context).serialService.getState() == 4)
                connected = true;

        if(connected == false)
            return false;

        if(((MainActivity)context).bluetoothConnector != null && ((MainActivity)context).bluetoothConnector.getState() == 3)
        {
            ((MainActivity)context).bluetoothConnector.write(requestCommand);
            ((MainActivity)context).bluetoothConnector.write(replyCommand);

            data=((MainActivity)context).bluetoothConnector.readDistanceResponse();

            ((MainActivity)context).bluetoothConnector.delay(200L);
        }
        else if(((MainActivity)context).serialService != null && ((MainActivity)context).serialService.getState() == 4)
            {
                ((MainActivity)context).serialService.write(requestCommand);
                ((MainActivity)context).serialService.write(replyCommand);

                data = ((MainActivity)context).serialService.readDistanceResponse();

                ((MainActivity)context).serialService.delay(200L);
            }

        length = data.length();

        // As in readAngles, a short reply shows the no-data dialog, while a longer reply not
        // starting with '?' returns true and changes nothing.
        if(length < 5)
        {
            message = String.format(context.getResources().getString(R.string.nodatats));
            DialogHelper.showMessageDialog(context, message, context.getResources().getString(R.string.measure));
            return false;
        }
        else
        {
            if (data.charAt(0) == '?')
            {
                String []splitted;
                String []numbers;

                // Parsing starts two characters in, skipping the '?' and the character after it.
                receivedData = data.substring(2);
                String signDivider = "[+-]";

                // Unit letters come from the text split by sign, values from the digits only.
                splitted = receivedData.split(signDivider);
                // In numbers, every non-digit becomes its own separator, so a letter shifts the
                // later indexes: "12m+34" becomes "12++34" and then ["12", "", "34"].
                numbers = receivedData.replaceAll("[^\\d]", "+").split(signDivider);

                hAt = 0.0;
                vAt = 0.0;
                sd = 0.0;

                double rawHorizontal = 0.0, rawVertical = 0.0, rawDistance = 0.0, rawReferenceHeight = 0.0;

                try
                {
                    // Parsed in the order horizontal (2), vertical (1), distance (0), then
                    // reference height (4). The first failure, including a missing index, skips
                    // the rest and leaves them at 0.0.
                    rawHorizontal = Double.parseDouble(numbers[2]);
                    rawVertical = Double.parseDouble(numbers[1]);
                    rawDistance = Double.parseDouble(numbers[0]);
                    rawReferenceHeight = Double.parseDouble(numbers[4]);
                } catch (Exception e) {}

                // splitted[0], the text before the first sign, carries the distance unit letter: f
                // and m divide by 1000, i reads feet, inches and eighths, and no letter divides by
                // 1000 with an empty unit name.
                if (splitted[0].contains("f")) {
                    // In this format feet
                    distanceUnitName = ((MainActivity) context).distanceUnits[1];

                    // Scale the raw values.
                    sd = rawDistance / 1000.0;
                    referenceHeight = rawReferenceHeight / 1000.0;

                } else if (splitted[0].contains("i")) {
                    // In this format feet, inches and eighths of an inch
                    distanceUnitName = ((MainActivity) context).distanceUnits[2];

                    // The last three digits are two inch digits and one eighths digit, and the
                    // rest are feet. For example, "5063" gives 5 ft, 06 in and 3/8, so sd = 5*12 +
                    // 6 + 0.375 = 66.375 inches. Three digits or fewer leave sd at 0.
                    if(numbers[0].length() > 3) {
                        String part1, part2, part3;

                        try
                        {
                            int feet = 0, inches = 0, eightsOfAnInch = 0;

                            part1 = numbers[0].substring(0, numbers[0].length() - 3);
                            part2 = numbers[0].substring(numbers[0].length() - 3, numbers[0].length() - 1);
                            part3 = numbers[0].substring(numbers[0].length() - 1);

                            feet = Integer.parseInt(part1);
                            inches = Integer.parseInt(part2);
                            eightsOfAnInch = Integer.parseInt(part3);
                            sd = feet * 12.0 + inches + eightsOfAnInch / 8.0;
                        }
                        catch(Exception e) {}
                    }

                    // Same split for the reference height at index 4, skipped when there are fewer
                    // than five fields or the field has three digits or fewer.
                    if(numbers.length > 4 && numbers[4].length() > 3) {
                        String part1, part2, part3;

                        try
                        {
                            int feet = 0, inches = 0, eightsOfAnInch = 0;

                            part1 = numbers[4].substring(0, numbers[4].length() - 3);
                            part2 = numbers[4].substring(numbers[4].length() - 3, numbers[4].length() - 1);
                            part3 = numbers[4].substring(numbers[4].length() - 1);

                            feet = Integer.parseInt(part1);
                            inches = Integer.parseInt(part2);
                            eightsOfAnInch = Integer.parseInt(part3);
                            referenceHeight = feet * 12.0 + inches + eightsOfAnInch / 8.0;
                        }
                        catch(Exception e) {}
                    }
                } else if (splitted[0].contains("m")) {
                    // In this format - meters
                    distanceUnitName = ((MainActivity) context).distanceUnits[0];

                    // Scale the raw values.
                    sd = rawDistance / 1000.0;
                    referenceHeight = rawReferenceHeight / 1000.0;
                } else {
                    sd = rawDistance / 1000.0;
                    referenceHeight = rawReferenceHeight / 1000.0;
                }

                // splitted[1] carries the angle unit letter and must exist. The scales match
                // readAngles: gon and degrees divide by 10000, mils by 1000, and an unknown letter
                // divides by 10000 with an empty unit name.
                if (splitted[1].contains("g")) {
                    // In this format gon.
                    angleUnit = ((MainActivity) context).angleUnits[1];

                    // Scale the raw angles.
                    hAt = rawHorizontal / 10000.0;
                    vAt = rawVertical / 10000.0;

                } else if (splitted[1].contains("m")) {
                    // In this format mils.
                    angleUnit = ((MainActivity) context).angleUnits[2];
                    // Scale the raw angles.
                    hAt = rawHorizontal / 1000.0;
                    vAt = rawVertical / 1000.0;
                } else if (splitted[1].contains("d")) {
                    // In this format degrees.
                    angleUnit = ((MainActivity) context).angleUnits[0];
                    // Scale the raw angles.
                    hAt = rawHorizontal / 10000.0;
                    vAt = rawVertical / 10000.0;
                } else {
                    hAt = rawHorizontal / 10000.0;
                    vAt = rawVertical / 10000.0;
                }

                // Only a unit string starting with 'd' gets the DMS conversion; other units pass
                // vAt to heightDifference unchanged, together with the unit string.
                double verticalAngleDegrees = vAt;
                if (angleUnit.startsWith("d"))
                    verticalAngleDegrees = UnitConverter.dmsToDegrees(verticalAngleDegrees);
                heightDifference = UnitConverter.heightDifference(verticalAngleDegrees, sd, angleUnit);
                // Horizontal distance is the remaining leg of the right triangle whose hypotenuse
                // is sd and whose other leg is the height difference: sd 10 and height 6 give 8.
                // If the height difference exceeds sd in size, the root is NaN.
                horizontalDistance = Math.sqrt(sd * sd - heightDifference * heightDifference);

                // Results are stored only after a '?' reply; the stored vertical angle is the
                // scaled value, not the DMS-converted one used for the height.
                distanceUnit = distanceUnitName;
                this.angleUnit = angleUnit;
                this.horizontalAngle = hAt;
                this.verticalAngle = vAt;
                this.distance = sd;
                this.horizontalDistance = horizontalDistance;
                this.heightDifference = heightDifference;
            }
        }
        return true;
    }

    public boolean sendAimCommand()
    {
        boolean connected = false;

        // Check if the application connected to the device
        if(((MainActivity) context).bluetoothConnector != null)
        if(((MainActivity) context).bluetoothConnector.getState() == 3)
            connected = true;

        if(((MainActivity) context).serialService != null)
            if(((MainActivity) context).serialService.getState() == 4)
                connected = true;

        // Check if the total station app connected to the device.
        if(connected == false)
        {
            // Unlike sendTurnCommand, this branch does not return here; it reaches the final
            // return false after the dialog.
            String message = String.format("%s\n%s", context.getResources().getString(R.string.noconnect1), context.getResources().getString(R.string.noconnect2));
            DialogHelper.showMessageDialog(context, message, context.getResources().getString(R.string.error));
        }
        else {
            // Compose the command.
            String command = String.format(Locale.US, "AIM");

            // Sends the three ASCII bytes "AIM" with no terminator, over Bluetooth first when both
            // links are open.
            byte[] data = command.getBytes();

            // Send the command.
            if (((MainActivity) context).bluetoothConnector != null && ((MainActivity) context).bluetoothConnector.getState() == 3) {
                    ((MainActivity) context).bluetoothConnector.write(data);
                    ((MainActivity) context).bluetoothConnector.delay(200L);
                }
            else if (((MainActivity) context).serialService != null && ((MainActivity) context).serialService.getState() == 4) {
                    ((MainActivity) context).serialService.write(data);
                    ((MainActivity) context).serialService.delay(200L);
                }

            // True whenever a link was open at the check, as in sendTurnCommand.
            return true;
        }
        return false;
    }
}
