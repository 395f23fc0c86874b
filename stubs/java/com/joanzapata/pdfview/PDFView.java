/**
 * Stands in for android-pdfview's PDFView (a native renderer): load() reads the file, counts its
 * page objects and reports the count and the default page; nothing is rendered.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private OnDrawListener onDrawListener;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void recycle() {
        onDrawListener = null;
        currentPage = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (onDrawListener != null && currentPage > 0) {
            // Passes the view's width and height rather than the page's size, which the library's
            // listener receives.
            onDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnDrawListener onDraw;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** No minimap is drawn by this stand-in. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        /** Pages are not turned by swiping in this stand-in. */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator onDraw(OnDrawListener onDraw) {
            this.onDraw = onDraw;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        /**
         * Runs at once on the calling thread, so loadComplete and onPageChanged have already fired
         * when load() returns. The library instead decodes the document in the background and
         * reports later.
         */
        public void load() {
            int pages = 0;
            try {
                Matcher m = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                while (m.find()) {
                    pages++;
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
            onDrawListener = onDraw;
            currentPage = Math.min(defaultPage, pages);
            if (onLoad != null) {
                onLoad.loadComplete(pages);
            }
            if (onPageChange != null && currentPage > 0) {
                onPageChange.onPageChanged(currentPage, pages);
            }
            invalidate();
        }
    }
}
