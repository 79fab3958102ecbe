/*
 * Adapts a streaming Gson-style reader to the token sequence of the Google API client JSON parser.
 * nextToken peeks the reader, consumes the value and records both a JsonToken and its text, but
 * for a container start it defers beginArray or beginObject to the following call. That delay lets
 * skipChildren drop a whole container with one skipValue. contextStack keeps one entry per entered
 * container, holding that level's latest field name, and is pushed and popped in step with the
 * reader.
 */
package unnamed;

import com.google.api.client.json.JsonToken;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

public final class GsonJsonParser extends JsonParserBase {

    public final ParserContext parserContext;
    public final GsonReader reader;

    public JsonToken currentToken;
    /**
     * Top entry is the last field name read in the innermost entered container, or null in arrays
     * and before the first name. For {"a":[1]} it goes [], ["a"], ["a", null], ["a"], [].
     */
    public final ArrayList contextStack = new ArrayList();
    public String currentText;

    public GsonJsonParser(ParserContext parserContext, GsonReader reader) {
        this.parserContext = parserContext;
        this.reader = reader;
        // Strict mode is set before any token is read.
        reader.lenient = false;
    }

    @Override
    public JsonToken nextToken() throws IOException {
        // The previous call reported a container start without entering it; entering it now keeps
        // the reader one step behind the reported START token.
        if (currentToken != null) {
            switch (currentToken) {
                case START_ARRAY:
                    reader.beginArray();
                    contextStack.add(null);
                    break;
                case START_OBJECT:
                    reader.beginObject();
                    contextStack.add(null);
                    break;
            }
        }

        com.google.gson.stream.JsonToken token;
        try {
            token = reader.peek();
        } catch (EOFException e) {
            token = com.google.gson.stream.JsonToken.END_DOCUMENT;
        }

        switch (token) {
            case BEGIN_ARRAY:
                currentText = "[";
                currentToken = JsonToken.START_ARRAY;
                break;
            case END_ARRAY:
                currentText = "]";
                currentToken = JsonToken.END_ARRAY;
                // Pop before endArray; each pop matches the push made when the container was
                // entered one call after its START token.
                contextStack.remove(contextStack.size() - 1);
                reader.endArray();
                break;
            case BEGIN_OBJECT:
                currentText = "{";
                currentToken = JsonToken.START_OBJECT;
                break;
            case END_OBJECT:
                currentText = "}";
                currentToken = JsonToken.END_OBJECT;
                contextStack.remove(contextStack.size() - 1);
                reader.endObject();
                break;
            case BOOLEAN:
                boolean b = reader.nextBoolean();
                if (b) {
                    currentText = "true";
                    currentToken = JsonToken.VALUE_TRUE;
                } else {
                    currentText = "false";
                    currentToken = JsonToken.VALUE_FALSE;
                }
                break;
            case NULL:
                currentText = "null";
                currentToken = JsonToken.VALUE_NULL;
                reader.nextNull();
                break;
            case STRING:
                currentText = reader.nextString();
                currentToken = JsonToken.VALUE_STRING;
                break;
            case NUMBER:
                // Numbers are read as text and classed by whether a dot is present: "42" and "-7"
                // give VALUE_NUMBER_INT, "3.5" gives VALUE_NUMBER_FLOAT.
                currentText = reader.nextString();
                if (currentText.indexOf('.') == -1) {
                    currentToken = JsonToken.VALUE_NUMBER_INT;
                } else {
                    currentToken = JsonToken.VALUE_NUMBER_FLOAT;
                }
                break;
            case NAME:
                currentText = reader.nextName();
                currentToken = JsonToken.FIELD_NAME;
                // Replaces rather than pushes: the slot for the enclosing object was already
                // pushed when it was entered.
                contextStack.set(contextStack.size() - 1, currentText);
                break;
            default:
                currentText = null;
                currentToken = null;
                break;
        }

        return currentToken;
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }

    @Override
    public GsonJsonParser skipChildren() throws IOException {
        // Has an effect only when the current token is a container start that nextToken has not
        // yet entered.
        if (currentToken != null) {
            switch (currentToken) {
                case START_ARRAY:
                    // skipValue consumes the still unentered container whole, and the stack stays
                    // untouched because nothing was pushed. The END token set here is not a START,
                    // so the next nextToken enters nothing and reads what follows.
                    reader.skipValue();
                    currentText = "]";
                    currentToken = JsonToken.END_ARRAY;
                    break;
                case START_OBJECT:
                    reader.skipValue();
                    currentText = "}";
                    currentToken = JsonToken.END_OBJECT;
                    break;
            }
        }
        return this;
    }

    /**
     * Guard for numeric reads: passes only when the current token is an integer or floating-point
     * number.
     */
    public void ensureNumber() throws IOException {
        if (currentToken != JsonToken.VALUE_NUMBER_INT && currentToken != JsonToken.VALUE_NUMBER_FLOAT) {
            throw new IOException("Token is not a number");
        }
    }
}
