/*
 * Shows a one-button alert with a title and message, then centers the message text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.totalstation.robotictotalstation.R;

public class DialogHelper
{
	public static void showMessageDialog(Context context, String message, String title)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(context.getResources().getString(R.string.butOK),null);

		// The message TextView exists only after show() builds the dialog, so it has to be looked
		// up after this call.
		AlertDialog alert = builder.show();
		TextView messageText = (TextView)alert.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
	}
}
