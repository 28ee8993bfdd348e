/*
 * Lets a caller style HTML by tag attributes, which Html.TagHandler is never given.
 * buildSpannedText starts Html.fromHtml with a leading unknown tag; the framework hands that tag
 * to handleTag, which puts this object in as the XMLReader's content handler. From then on every
 * SAX event passes through here. startElement and endElement ask the caller's handler first and
 * forward a tag to the framework's handler only if the caller did not take it, while all other
 * events are forwarded unchanged. Each call of buildSpannedText uses a new instance.
 */
package com.fenlerix.nengxiaochongclient.custom;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;

/**
 * Html.fromHtml with a tag handler that sees each tag's attributes (the framework handler gets
 * none): the parser's content handler is wrapped, and tags the handler takes are not passed on.
 */
public class HtmlParser implements Html.TagHandler, ContentHandler {

    public interface TagHandler {
        /**
         * @return true if the tag was handled here and the framework should not see it
         */
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    private final TagHandler handler;
    /**
     * The framework's content handler, null until the first handleTag; once set, later handleTag
     * calls do nothing.
     */
    private ContentHandler wrapped;
    private Editable text;
    /**
     * One entry per open element, true when the caller's handler took it; endElement pops it to
     * decide whether to forward the end tag.
     */
    private final ArrayDeque<Boolean> handled = new ArrayDeque<>();

    private HtmlParser(TagHandler handler) {
        this.handler = handler;
    }

    public static Spanned buildSpannedText(String html, TagHandler handler) {
        // The leading unknown tag hands the parser to handleTag before any other tag is read.
        return Html.fromHtml("<inject/>" + html, Html.FROM_HTML_MODE_LEGACY, null, new HtmlParser(handler));
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (wrapped == null) {
            text = output;
            wrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
            // Entry for the inject element itself: its start went straight to the framework, so
            // its end, which now arrives through endElement, has to be forwarded too.
            handled.addLast(false);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // The element's localName is what the caller's handler gets as the tag name.
        boolean isHandled = handler.handleTag(true, localName, text, atts);
        handled.addLast(isHandled);
        if (!isHandled) {
            wrapped.startElement(uri, localName, qName, atts);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (!handled.removeLast()) {
            wrapped.endElement(uri, localName, qName);
        }
        // The caller's handler sees every end tag, taken or not, with null attributes, so it has
        // to check the tag name itself.
        handler.handleTag(false, localName, text, null);
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        wrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        wrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        wrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        wrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        wrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        wrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        wrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        wrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        wrapped.skippedEntity(name);
    }
}
