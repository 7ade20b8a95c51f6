/*
 * Lays out a string as fixed-width characters in a box, wrapping when a line reaches the box width
 * in characters and breaking the line at each '$'. layout runs once from the constructor and sets
 * charsPerLine, visibleLines and lineCount, which ends as the counted line breaks minus the lines
 * that fit. draw paints only visibleLines lines starting at the public firstLine, so scrolling
 * means changing firstLine.
 */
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

	private void layout()
	{
		// Zero charWidth or lineHeight here would throw ArithmeticException.
		this.charsPerLine = this.width / engineModule.Display.charWidth;
		this.visibleLines = this.height / engineModule.Display.lineHeight;
		int column = 0;
		this.firstLine = 0;
		this.lineCount = 0;
		for (int i = 0; i < this.text.length(); ++i)
		{
			++column;
			if (column >= this.width / engineModule.Display.charWidth)
			{
				column = 0;
				++this.lineCount;
			}
			if (this.text.charAt(i) == '$')
			{
				column = 0;
				++this.lineCount;
				++i;
			}
		}
		// The result goes negative when the text fits; 2 counted breaks in a 5-line box gives -3.
		this.lineCount -= this.visibleLines;
	}

	public final void draw(final Graphics graphics)
	{
		int column = 0;
		int line = 0;
		int j = 0;
		while (j < this.text.length())
		{
			if (column >= this.charsPerLine)
			{
				column = 0;
				++line;
			}
			if (this.text.charAt(j) == '$')
			{
				// A '$' at the start of a line, including one right after a wrap, only skips the
				// marker and adds no empty line.
				if (column == 0)
				{
					++j;
				}
				else
				{
					column = 0;
					++line;
					++j;
				}
			}
			// Characters outside the window are still walked so that the line numbers of later
			// characters stay right.
			if (line >= this.firstLine && line - this.firstLine < this.visibleLines)
			{
				graphics.drawChar(this.text.charAt(j), this.x + column * engineModule.Display.charWidth, this.y + (line - this.firstLine) * engineModule.Display.lineHeight, Graphics.TOP | Graphics.LEFT);
			}
			++column;
			++j;
		}
	}
}
