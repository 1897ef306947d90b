/*
 * Reacts to font loading for a TooltipTextHelper: a non-system font or a failed retrieval marks
 * the helper dirty and calls onTooltipChanged when callbackRef yields a callback.
 */
package unnamed;

import android.graphics.Typeface;

public class FontCallbackAdapter extends FontCallback
{
	public final TooltipTextHelper owner;

	public FontCallbackAdapter(TooltipTextHelper owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFontRetrieved(Typeface tf, boolean fromSystem)
	{
		// A font with fromSystem true leaves the helper untouched.
		if (!fromSystem)
		{
			owner.dirty = true;
			TooltipTextHelper.Callback callback = owner.callbackRef.get();
			if (callback != null)
			{
				callback.onTooltipChanged();
			}
		}
	}

	@Override
	public void onFontRetrievalFailed(int reason)
	{
		owner.dirty = true;
		TooltipTextHelper.Callback callback = owner.callbackRef.get();
		if (callback != null)
		{
			callback.onTooltipChanged();
		}
	}
}
