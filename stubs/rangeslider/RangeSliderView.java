// Stand-in for the range slider control's view (RangeSlider.RangeSliderView of the managed
// Xamarin.Controls.RangeSlider.Android), which can't be had here: a plain View.
package rangeslider;

import android.content.Context;
import android.view.View;

public class RangeSliderView extends View
{
	public RangeSliderView(Context context)
	{
		super(context);
	}
}//end RangeSliderView
