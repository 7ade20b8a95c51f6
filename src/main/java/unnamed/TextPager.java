/*
 * Lays text on a fixed character grid. layout derives characters per line and visible lines from
 * the box size and Display's character metrics and counts the lines; draw, drawOutlined and
 * checkFinished walk the text with the same wrapping rules. Only the lines from scrollOffset up to
 * visibleLines past it are drawn, and finished becomes true once the last character falls inside
 * that window. onKey scrolls one line at a time and advance jumps a page.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import engineModule.Display;

/**
 * Paged text box that wraps text by character, treating '$' as a line break.
 * It supports scrolling with keys and paging forward through the text.
 */
public final class TextPager {
	private String text;
	public int originX, originY;
	public int boxWidth, boxHeight;
	/**
	 * maxOffset goes negative when all the text fits, and then onKey cannot scroll down.
	 */
	public int scrollOffset, maxOffset, lineTotal;
	private int charsPerLine, visibleLines;
	public boolean scrolling;
	public boolean finished;

	public TextPager(String content, int x, int y, int w, int h) {
		text = content;
		originX = x;
		originY = y;
		boxWidth = w;
		boxHeight = h;
		layout();
	}

	/**
	 * Example: a box 120 px wide with 12 px characters gives 10 per line; a 25-character text
	 * without '$' wraps after its 10th and 20th characters, so lineTotal is 2 and, with 3 visible
	 * lines, maxOffset becomes -1.
	 */
	public final void layout() {
		charsPerLine = boxWidth / Display.charWidth;
		visibleLines = boxHeight / Display.lineHeight;
		scrollOffset = maxOffset = 0;
		int col = 0;
		for (int i = 0; i < text.length(); i++) {
			col++;
			int wrap = boxWidth / Display.charWidth;
			if (col >= wrap) {
				col = 0;
				maxOffset++;
			}
			// A '$' ends the line, and the extra i++ leaves the character after it out of the
			// count.
			if (text.charAt(i) == '$') {
				col = 0;
				maxOffset++;
				i++;
			}
		}
		lineTotal = maxOffset;
		maxOffset -= visibleLines;
		finished = false;
	}

	public final void setText(String t) {
		text = t;
		layout();
	}

	public final void draw(Graphics g) {
		int page = scrollOffset;
		int col = 0, line = 0;
		for (int i = 0; i < text.length(); i++) {
			if (col >= charsPerLine) {
				col = 0;
				line++;
			}
			// The '$' is never drawn: i moves past it and the next character is drawn at column 0,
			// with a new line added only if the current one is not empty.
			if (text.charAt(i) == '$') {
				if (col != 0) {
					col = 0;
					line++;
					i++;
				} else
					i++;
			}
			// Lines outside the window are still walked so that col and line stay correct.
			if (line >= page && line - page < visibleLines) {
				PixelFont.drawChar(g, text.charAt(i), originX + col * Display.charWidth,
						originY + (line - page) * Display.lineHeight, Graphics.TOP | Graphics.LEFT);
				if (i == text.length() - 1)
					finished = true;
			}
			col++;
		}
	}

	public final void drawOutlined(Graphics g, int outline, int fill) {
		int col = 0, line = 0;
		for (int i = 0; i < text.length(); i++) {
			if (col >= charsPerLine) {
				col = 0;
				line++;
			}
			if (text.charAt(i) == '$') {
				if (col != 0) {
					col = 0;
					line++;
					i++;
				} else
					i++;
			}
			if (line >= scrollOffset && line - scrollOffset < visibleLines) {
				// The outline is the character drawn four times, one pixel left, right, up and
				// down, with the fill colour drawn on top.
				g.setColor(outline);
				PixelFont.drawChar(g, text.charAt(i), originX + col * Display.charWidth - 1,
						originY + (line - scrollOffset) * Display.lineHeight, Graphics.TOP | Graphics.LEFT);
				PixelFont.drawChar(g, text.charAt(i), originX + col * Display.charWidth + 1,
						originY + (line - scrollOffset) * Display.lineHeight, Graphics.TOP | Graphics.LEFT);
				PixelFont.drawChar(g, text.charAt(i), originX + col * Display.charWidth,
						originY + (line - scrollOffset) * Display.lineHeight - 1, Graphics.TOP | Graphics.LEFT);
				PixelFont.drawChar(g, text.charAt(i), originX + col * Display.charWidth,
						originY + (line - scrollOffset) * Display.lineHeight + 1, Graphics.TOP | Graphics.LEFT);
				g.setColor(fill);
				PixelFont.drawChar(g, text.charAt(i), originX + col * Display.charWidth,
						originY + (line - scrollOffset) * Display.lineHeight, Graphics.TOP | Graphics.LEFT);
				if (i == text.length() - 1)
					finished = true;
			}
			col++;
		}
	}

	public final void onKey(int key) {
		switch (key) {
			case 0x2:
			case 0x10000:
				Display.onKey(key);
				if (scrollOffset > 0)
					scrollOffset--;
				break;
			case 0x80:
			case 0x20000:
				Display.onKey(key);
				// Scrolling down stops once scrollOffset is one past maxOffset.
				if (scrollOffset <= maxOffset)
					scrollOffset++;
				break;
		}
	}

	/**
	 * Pages forward by visibleLines while the end has not been shown; once it has, or the offset
	 * is past maxOffset, it clears finished and scrolling instead of moving.
	 */
	public final void advance() {
		if (scrollOffset <= maxOffset) {
			if (!finished) {
				scrolling = true;
				scrollOffset += visibleLines;
			} else {
				finished = false;
				scrolling = false;
			}
		} else {
			finished = false;
			scrolling = false;
		}
	}

	/**
	 * Recomputes finished for the current scrollOffset with the same walk as draw, but draws
	 * nothing.
	 */
	public final void checkFinished() {
		int col = 0, line = 0;
		for (int i = 0; i < text.length(); i++) {
			if (col >= charsPerLine) {
				col = 0;
				line++;
			}
			if (text.charAt(i) == '$') {
				if (col != 0) {
					col = 0;
					line++;
					i++;
				} else
					i++;
			}
			if (line >= scrollOffset && line - scrollOffset < visibleLines && i == text.length() - 1)
				finished = true;
			col++;
		}
	}
}
