package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/** Stand-in for AndEngine's Text: keeps its text; each character is half the font's line height wide. */
public class Text extends RectangularShape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, pFont.getLineHeight());
		mFont = pFont;
		setText(pText);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	/**
	 * Any length is taken here. AndEngine throws once the text outgrows the capacity set from the
	 * first text's length.
	 */
	public void setText(final CharSequence pText) {
		mText = pText;
		setWidth(pText.length() * mFont.getLineHeight() / 2);
	}
}
