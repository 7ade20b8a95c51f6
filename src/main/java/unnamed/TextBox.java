package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextBox
{
	private String text;

	private int x;

	public int firstLine;

	private int y;

	private int width;

	private int height;

	public int lineCount;

	private int charsPerLine;

	private int visibleLines;

	public TextBox(final String text, final int x, final int y, final int width, final int height)
	{
		this.text = text;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.layout();
	}

	/**
	 * '$' forces a line break and the character after it is skipped. lineCount ends up as the
	 * total lines minus the visible lines, i.e. the scroll range, and can be negative.
	 */
	private void layout()
	{
		// Zero charWidth or charHeight here would throw ArithmeticException.
		this.charsPerLine = this.width / engineModule.Display.charWidth;
		this.visibleLines = this.height / engineModule.Display.lineHeight;
		int n = 0;
		this.firstLine = 0;
		this.lineCount = 0;
		for (int i = 0; i < this.text.length(); ++i)
		{
			++n;
			if (n >= this.width / engineModule.Display.charWidth)
			{
				n = 0;
				++this.lineCount;
			}
			if (this.text.charAt(i) == '$')
			{
				n = 0;
				++this.lineCount;
				++i;
			}
		}
		this.lineCount -= this.visibleLines;
	}

	public final void draw(final Graphics graphics)
	{
		final int firstLine = this.firstLine;
		final Graphics graphics2 = graphics;
		final TextBox textBox = this;
		int i = 0;
		int n = 0;
		int j = 0;
		while (j < textBox.text.length())
		{
			if (i >= textBox.charsPerLine)
			{
				i = 0;
				++n;
			}
			if (textBox.text.charAt(j) == '$')
			{
				if (i == 0)
				{
					++j;
				}
				else
				{
					i = 0;
					++n;
					++j;
				}
			}
			// Only lines from firstLine through firstLine + visibleLines - 1 are drawn; lines
			// before and after are only counted.
			if (n >= firstLine && n - firstLine < textBox.visibleLines)
			{
				graphics2.drawChar(textBox.text.charAt(j), textBox.x + i * engineModule.Display.charWidth, textBox.y + (n - firstLine) * engineModule.Display.lineHeight, 20);
				final int n2 = textBox.text.length();
			}
			++i;
			++j;
		}
	}
}
