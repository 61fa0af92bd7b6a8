/*
 * Bundles several unrelated behaviors on five public fields whose meaning changes with the role:
 * an exp4j-based parser that turns infix text into postfix tokens, a Framer that buffers one
 * request message and sends it with the headers on close, a one-time cache-editor cancel, a
 * one-time locked queue drain into a callback, a data-collection enabled check, and a cached
 * string preference. Each role casts the fields to its own types, so a method works only on an
 * instance whose fields were set for that role; otherwise a cast or a null field fails. In the
 * parser role, the String constructor creates the collections, addFunctions registers custom
 * functions, and parseExpression tokenizes and runs a shunting-yard conversion into a
 * ServiceBridge. In the framer role, writePayload must run before close, and dispose drops the
 * buffer without sending it.
 */
package app.expression;

import app.core.ServiceBridge;

import net.objecthunter.exp4j.function.Function;
import net.objecthunter.exp4j.function.Functions;

import app.measurement.PreferenceStore;

import net.objecthunter.exp4j.operator.Operator;
import net.objecthunter.exp4j.operator.Operators;

import net.objecthunter.exp4j.tokenizer.FunctionToken;
import net.objecthunter.exp4j.tokenizer.NumberToken;
import net.objecthunter.exp4j.tokenizer.OperatorToken;
import net.objecthunter.exp4j.tokenizer.Token;
import net.objecthunter.exp4j.tokenizer.Tokenizer;
import net.objecthunter.exp4j.tokenizer.UnknownFunctionOrVariableException;
import net.objecthunter.exp4j.tokenizer.VariableToken;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import okhttp3.Cache;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.firebase.iid.FirebaseInstanceId;

import io.grpc.Compressor;
import io.grpc.Metadata;
import io.grpc.StreamTracer;
import io.grpc.internal.AbstractClientStream;
import io.grpc.internal.ClientStreamSinkAccess;
import io.grpc.internal.Framer;
import io.grpc.internal.StatsTraceContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.locks.ReentrantLock;

import okio.Sink;

/**
 * Implements Framer for the message-buffering role; the other methods reuse the same fields under
 * different casts, so what each field holds depends on how the instance was built and assigned.
 */
public final class ExpressionParser implements Framer {
    /**
     * Holds one of the following, depending on the role: the parser's operator map, the framer's
     * buffered request bytes, the drain lock, the enabled override, or the cached preference
     * string.
     */
    public Object variables;
    /**
     * Holds the function map when parsing, the sink closed by cancelStream, or the
     * StatsTraceContext whose tracers writePayload notifies.
     */
    public Object functions;
    /**
     * Holds the variable-name set when parsing; in other roles it holds the Cache, the client
     * stream, the pending item list, the FirebaseInstanceId, or the PreferenceStore.
     */
    public Object constants;
    /**
     * Holds the expression text, the preference key, the cache editor, the request headers, or the
     * playback callback.
     */
    public Object source;
    /**
     * Holds the implicit multiplication switch when parsing; elsewhere it is the closed, done,
     * loaded or auto-init flag, which is why isClosed returns it.
     */
    public boolean implicitMul;

    /**
     * This is a no-op that returns the same instance for chaining; writePayload reports the wire
     * size as equal to the uncompressed size.
     */
    @Override
    public final Framer setCompressor(Compressor compressor) {
        return this;
    }

    @Override
    public final boolean isClosed() {
        return implicitMul;
    }

    /**
     * Marks the editor as done once, under the cache's monitor, and raises the cache's write-abort
     * count. It then closes the sink and aborts the editor. A repeated call returns at the flag
     * check without counting again.
     */
    public final void cancelStream() {
        synchronized ((Cache) this.constants) {
            if (implicitMul) {
                return;
            }
            implicitMul = true;
            Cache accessor = (Cache) this.constants;
            // The counter grows only on the first cancellation, because the flag check above
            // returns early on later calls.
            int count = accessor.getWriteAbortCount$okhttp() + 1;
            accessor.setWriteAbortCount$okhttp(count);
        }
        // Closing the sink and aborting the editor run after the synchronized block ends, so the
        // cache monitor is not held during this I/O.
        Sink target = (Sink) functions;
        Util.closeQuietly(target);
        try {
            ((DiskLruCache.Editor) source).abort();
        } catch (IOException ignored) {
            // Failures while aborting are ignored.
        }
    }

    /**
     * Sends the whole buffered message through the headers write. writePayload must have stored
     * the bytes first; otherwise checkState throws IllegalStateException.
     */
    @Override
    public final void close() {
        // The flag is set before the precondition check, so isClosed returns true even after a
        // close that throws.
        implicitMul = true;
        Preconditions.checkState((byte[]) variables != null, "Lack of request message. GET request is only supported for unary requests");
        Metadata headers = (Metadata) source;
        ClientStreamSinkAccess.writeHeaders((AbstractClientStream) constants, headers, (byte[]) variables);
        // Clearing both fields lets the message bytes and headers be collected, and lets a later
        // writePayload pass its own check.
        variables = null;
        source = null;
    }

    /**
     * Returns true only for the call that performs the drain. Under the lock, it copies and clears
     * the pending list and marks the queue done. It then passes each copied item to the callback
     * with the lock released, so the callbacks run without holding it.
     */
    public final boolean drainQueue() {
        Iterable items;
        // This unlocked check is a fast path; the flag is tested again under the lock, because
        // another thread may drain in between.
        if (implicitMul) {
            return false;
        }
        ReentrantLock lock = (ReentrantLock) variables;
        lock.lock();
        try {
            if (implicitMul) {
                return false;
            }
            implicitMul = true;
            // The copy is taken before the clear, so emptying the shared list does not affect the
            // items about to be played.
            items = CollectionsKt.toList((List) constants);
            ((List) constants).clear();
        } finally {
            lock.unlock();
        }
        Function1 playbackFunction = (Function1) source;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            playbackFunction.invoke(it.next());
        }
        return true;
    }

    /**
     * An explicit Boolean override decides on its own. With no override, the result needs both the
     * auto-init flag and the app's data-collection default.
     */
    public final synchronized boolean isEnabled() {
        boolean isAutoInit = implicitMul;
        Boolean enabled = (Boolean) variables;
        if (enabled != null) {
            return enabled.booleanValue();
        }
        return isAutoInit && ((FirebaseInstanceId) constants).app.isDataCollectionDefaultEnabled();
    }

    /**
     * Skips the write when the value equals the cached one; Objects.equals treats two nulls as
     * equal, so persisting null before any load writes nothing. Otherwise it stores the string
     * under the key with apply and updates the cache.
     */
    public final void persistValue(String valueToPersist) {
        if (Objects.equals(valueToPersist, (String) variables)) {
            return;
        }
        PreferenceStore store = (PreferenceStore) constants;
        Pair pair = PreferenceStore.DEFAULT_PAIR;
        SharedPreferences.Editor edit = store.getPreferences().edit();
        edit.putString((String) source, valueToPersist);
        edit.apply();
        variables = valueToPersist;
    }

    /**
     * Reads the preference only on the first call and returns the cached string afterwards; the
     * result is null when the key is absent.
     */
    public final String loadValue() {
        if (!implicitMul) {
            implicitMul = true;
            PreferenceStore store = (PreferenceStore) constants;
            Pair pair = PreferenceStore.DEFAULT_PAIR;
            variables = store.getPreferences().
                    getString((String) source, null);
        }
        return (String) variables;
    }

    /**
     * Registers each function by its name in the function map; a later function with the same name
     * replaces the earlier one. The map exists only after the String constructor has run.
     */
    public final void addFunctions(Function... mathFunctions) {
        for (Function mathFunction : mathFunctions) {
            ((Map) functions).put(mathFunction.getName(), mathFunction);
        }
    }

    @Override
    public final void setMaxOutboundMessageSize(int size) {
    }

    /**
     * Nothing is sent before close, so flush has nothing to push.
     */
    @Override
    public final void flush() {
    }

    /**
     * Marks the framer as closed and drops the buffered bytes and headers without writing them.
     */
    @Override
    public final void dispose() {
        implicitMul = true;
        variables = null;
        source = null;
    }

    @Override
    public final Framer setMessageCompression(boolean enable) {
        return this;
    }

    /**
     * Reads the stream to its end in 16384-byte chunks, then tells every tracer about message 0,
     * with its message, wire and uncompressed sizes all equal to the byte count. For example, a
     * 20000-byte stream is read as 16384 + 3616 bytes and reported as 20000 for each size.
     */
    @Override
    public final void writePayload(InputStream inputStream) {
        // A second call while bytes are still buffered fails with IllegalStateException; close and
        // dispose clear the buffer.
        Preconditions.checkState((byte[]) this.variables == null, "writePayload should not be called multiple times");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            while (true) {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    variables = out.toByteArray();
                    break;
                } else {
                    out.write(buffer, 0, length);

                }
            }
        } catch (IOException exception) {
            // A read failure is rethrown unchecked, wrapping the IOException, and no tracer is
            // notified.
            throw new RuntimeException(exception);
        }
        StatsTraceContext delegate = (StatsTraceContext) functions;
        // The tracers are notified in outbound order: message started, message sent, wire size,
        // then uncompressed size.
        for (StreamTracer tracer : delegate.getTracersForTest()) {
            tracer.outboundMessage(0);
        }
        byte[] byteBuffer = (byte[]) variables;
        long messageLength = byteBuffer.length;
        long wireLength = byteBuffer.length;
        for (StreamTracer tracer : delegate.getTracersForTest()) {
            tracer.outboundMessageSent(0, messageLength, wireLength);
        }
        long wireSize = ((byte[]) variables).length;
        for (StreamTracer tracer : delegate.getTracersForTest()) {
            tracer.outboundWireSize(wireSize);
        }
        long uncompressedSize = ((byte[]) variables).length;
        for (StreamTracer tracer : delegate.getTracersForTest()) {
            tracer.outboundUncompressedSize(uncompressedSize);
        }
    }

    /**
     * Preference role: a null or empty key fails at once with IllegalArgumentException. The loaded
     * flag starts false, so the first loadValue reads from storage.
     */
    public ExpressionParser(PreferenceStore store, String str) {
        this.constants = store;
        Preconditions.checkArgument(!Strings.isNullOrEmpty(str), "Given String is empty or null");
        this.source = str;
        this.functions = null;
    }

    /**
     * Leaves every field null and the flag false; because the fields are public, a role's state
     * must be assigned before its methods run.
     */
    public ExpressionParser(int i) {
    }

    /**
     * Parser role: rejects blank text, turns implicit multiplication on, and creates empty
     * operator, function and variable collections.
     */
    public ExpressionParser(String str) {
        this.implicitMul = true;
        if (str == null || str.trim().length() == 0) {
            throw new IllegalArgumentException("Expression can not be empty");
        }
        this.source = str;
        this.variables = new HashMap(4);
        this.functions = new HashMap(4);
        this.constants = new HashSet(4);
    }

    public ExpressionParser() {
        this.implicitMul = false;
    }

    /**
     * Adds the names pi, π, e and φ as variables and rejects any variable name that clashes with a
     * function. It then tokenizes the text and converts it to postfix with the shunting-yard
     * algorithm. For example, "2pi+3" yields 2, pi, *, 3, +. The result carries the postfix
     * tokens, values for the four constants, and the custom function names.
     */
    public final ServiceBridge parseExpression() {
        // Only text that is exactly empty fails here; the String constructor has already rejected
        // text that is blank.
        if (((String) this.source).length() == 0) {
            throw new IllegalArgumentException("The expression can not be empty");
        }
        ((Set) this.constants).add("pi");
        ((Set) this.constants).add("\u03c0");
        ((Set) this.constants).add("e");
        ((Set) this.constants).add("\u03c6");
        // This check runs after the constants are added, so a custom function named pi, π, e or φ
        // makes parsing fail here.
        for (Object item : (Set) this.constants) {
            String name = (String) item;
            if (Functions.getBuiltinFunction(name) != null || ((Map) this.functions).containsKey(name)) {
                String message = "A variable can not have the same name as a function [" + name + "]";
                throw new IllegalArgumentException(message);
            }
        }
        String expression = (String) this.source;
        Map functionMap = (Map) this.functions;
        Map operatorMap = (Map) this.variables;
        Set variableNames = (Set) this.constants;
        boolean implicitMultiplication = this.implicitMul;
        Stack stack = new Stack<>();
        ArrayList arrayList = new ArrayList<>();
        // The text is trimmed, so its last character is not whitespace and the whitespace skip
        // below cannot run past the end.
        char[] charArray = expression.trim().toCharArray();
        int length = charArray.length;
        Token lastToken = null;
        int pos = 0;
        // Each pass reads one token and feeds it to the shunting-yard switch. An implicit '*'
        // leaves pos unchanged, so the same operand is read on the next pass.
        while (charArray.length > pos) {
            char ch;
            // The exp4j token types used below are: 1 number, 2 operator, 3 function, 4 open
            // bracket, 5 close bracket, 6 variable, 7 separator.
            for (ch = charArray[pos]; Character.isWhitespace(ch); ch = charArray[pos]) {
                pos++;
            }
            Token token;
            tokenize: {
                if (Character.isDigit(ch) || ch == '.') {
                    if (lastToken != null) {
                        int lastType = lastToken.getType();
                        // Two numbers in a row, as in "2 3", are rejected.
                        if (lastType == 1) {
                            String message = "Unable to parse char '" + ch + "' (Code:" + ((int) ch) + ") at [" + pos + "]";
                            throw new IllegalArgumentException(message);
                        }
                        // After a close bracket or a variable, for example "(1)2" or "pi 2", a '*'
                        // is produced before the number.
                        if (implicitMultiplication && lastType != 2 && lastType != 4 && lastType != 3 && lastType != 7) {
                            // Implicit multiplication: the number is read again on the next pass.
                            token = new OperatorToken(Operators.getBuiltinOperator('*', 2));
                            lastToken = token;
                            break tokenize;
                        }
                    }
                    int next = pos + 1;
                    if (length > next) {
                        int count = 1;
                        int end;
                        while (true) {
                            end = pos + count;
                            if (length <= end) {
                                break;
                            }
                            char c = charArray[end];
                            char previous = charArray[end - 1];
                            boolean afterExponent = previous == 'e' || previous == 'E';
                            // A sign belongs to the number only right after e or E, so "1e-3" is
                            // read as one number while "1-3" stops before the minus.
                            if (!Character.isDigit(c) && c != '.' && c != 'e' && c != 'E'
                                    && (!afterExponent || c != '-' && c != '+')) {
                                break;
                            }
                            count++;
                            next++;
                        }
                        // On exit, end points at the first character not taken, or at the length;
                        // stepping back one gives the last character taken.
                        end--;
                        char last = charArray[end];
                        // A trailing exponent marker is not part of the number.
                        if (last == 'e' || last == 'E') {
                            // For "2e" at the end of the text, only "2" is parsed. The e is then
                            // read as a name, and implicit multiplication turns the input into
                            // 2*e.
                            count--;
                            next--;
                        }
                        // For "1.5e-3+x", count reaches 6, so "1.5e-3" is parsed; next is also 6,
                        // where the '+' is read on the next pass.
                        double parseDouble = Double.parseDouble(String.valueOf(charArray, pos, count));
                        token = new NumberToken(parseDouble);
                    } else {
                        double parseDouble = Double.parseDouble(String.valueOf(ch));
                        token = new NumberToken(parseDouble);
                    }
                    lastToken = token;
                    pos = next;
                } else if (ch == ',') {
                    pos++;
                    // exp4j's bracket and separator tokens have no public constructor: its Tokenizer makes them.
                    token = new Tokenizer(",", null, null, null).nextToken();
                    lastToken = token;
                } else {
                    // All three bracket shapes map to the same tokens, so a pair such as "(1]"
                    // still matches.
                    if (ch != '(' && ch != '{' && ch != '[') {
                        if (ch == ')' || ch == '}' || ch == ']') {
                            token = new Tokenizer(")", null, null, null).nextToken();
                            pos++;
                            lastToken = token;
                        } else {
                            // Collects the longest run of operator characters, then tries shorter
                            // prefixes until one is a known operator.
                            if (Operator.isAllowedOperatorChar(ch)) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(ch);
                                int k = 1;
                                while (true) {
                                    int index = pos + k;
                                    if (length > index && Operator.isAllowedOperatorChar(charArray[index])) {
                                        k++;
                                        strBuilder.append(charArray[index]);
                                    } else {
                                        // Longest known operator first, then shorter prefixes.
                                        Operator operator;
                                        while (true) {
                                            if (strBuilder.length() <= 0) {
                                                operator = null;
                                                break;
                                            }
                                            String symbol = strBuilder.toString();

                                            // A custom operator is looked up by its full symbol
                                            // before any built-in operator.
                                            if (operatorMap != null) {
                                                operator = (Operator) operatorMap.get(symbol);
                                            } else {
                                                operator = null;
                                            }
                                            if (operator == null && symbol.length() == 1) {
                                                int operandCount;
                                                // A one-character built-in operator is unary at the
                                                // start of the text and after '(', ','. It is also
                                                // unary after a binary operator or a unary operator
                                                // that is not left-associative; in every other
                                                // position it is binary. For example, "-3" and
                                                // "2*-3" use a unary minus, while "2-3" uses a
                                                // binary one.
                                                if (lastToken != null) {
                                                    int lastType = lastToken.getType();
                                                    if (lastType != 4 && lastType != 7) {
                                                        if (lastType == 2) {
                                                            Operator previous = ((OperatorToken) lastToken).getOperator();
                                                            int previousCount = previous.getNumOperands();
                                                            if (previousCount == 2 || previousCount == 1 && !previous.isLeftAssociative()) {
                                                                operandCount = 1;
                                                            } else {
                                                                operandCount = 2;
                                                            }
                                                        } else {
                                                            operandCount = 2;
                                                        }
                                                    } else {
                                                        operandCount = 1;
                                                    }
                                                } else {
                                                    operandCount = 1;
                                                }
                                                operator = Operators.getBuiltinOperator(symbol.charAt(0), operandCount);
                                            }
                                            if (operator != null) {
                                                break;
                                            }
                                            // Drops the last character and tries again; if the
                                            // builder empties, operator stays null.
                                            strBuilder.setLength(strBuilder.length() - 1);

                                        }
                                        // pos advances only by the matched symbol's length, so
                                        // leftover operator characters are read on the next pass.
                                        // For example, "2*-3" yields '*' and then '-'.
                                        pos = strBuilder.length() + pos;
                                        lastToken = new OperatorToken(operator);
                                        token = lastToken;
                                        break;
                                    }
                                }
                            } else {
                                if (Character.isLetter((int) ch) || ch == '_') {
                                    int lastType;
                                    // As with numbers, a name after a close bracket or a variable
                                    // gets an implicit '*' first; for example, "2pi" becomes 2*pi.
                                    if (lastToken != null && implicitMultiplication && (lastType = lastToken.getType()) != 2
                                            && lastType != 4 && lastType != 3 && lastType != 7) {
                                        token = new OperatorToken(Operators.getBuiltinOperator('*', 2));
                                    } else {
                                        int start;
                                        if (length <= pos) {
                                            start = pos + 1;
                                        } else {
                                            start = pos;
                                        }
                                        token = null;
                                        int matched = 1;
                                        int count = 1;
                                        // Keeps the longest name that is a variable or a function.
                                        for (int index = pos; length > index; index = pos + count - 1) {
                                            char charAt2 = charArray[index];
                                            if (!Character.isLetter((int) charAt2) && !Character.isDigit((int) charAt2) && charAt2 != '_' && charAt2 != '.') {
                                                break;
                                            }
                                            String name = new String(charArray, pos, count);
                                            // Each longer prefix of letters, digits, '_' or '.' is
                                            // tested, and the longest prefix that is a variable or
                                            // function wins. For example, "pie" matches pi, then e
                                            // is read next with an implicit '*'.
                                            if (variableNames != null && variableNames.contains(name)) {
                                                token = new VariableToken(name);
                                                matched = count;
                                            } else {
                                                Function mathFunction;
                                                if (functionMap != null) {
                                                    mathFunction = (Function) functionMap.get(name);
                                                } else {
                                                    mathFunction = null;
                                                }
                                                // A custom function takes priority over a built-in
                                                // one with the same name.
                                                if (mathFunction == null) {
                                                    mathFunction = Functions.getBuiltinFunction(name);
                                                }
                                                if (mathFunction != null) {
                                                    token = new FunctionToken(mathFunction);
                                                    matched = count;
                                                }
                                            }
                                            count++;
                                        }
                                        // If no prefix names a variable or function, the exception
                                        // carries the whole text, the start position and the
                                        // scanned length.
                                        if (token == null) {
                                            throw new UnknownFunctionOrVariableException(new String(charArray), start, count);
                                        }
                                        // Only the matched prefix is consumed; any remaining
                                        // characters of the name are read on the next pass.
                                        pos = start + matched;
                                    }
                                    lastToken = token;
                                } else {
                                    String message = "Unable to parse char '" + ch + "' (Code:" + ((int) ch) + ") at [" + pos + "]";
                                    throw new IllegalArgumentException(message);
                                }
                            }
                        }
                    } else {
                        int lastType;
                        // An open bracket after a number, close bracket or variable, for example
                        // "2(3)", gets an implicit '*'. After a function name it does not, so
                        // "sin(" opens the argument list.
                        if (lastToken != null && implicitMultiplication && (lastType = lastToken.getType()) != 2
                                && lastType != 4 && lastType != 3 && lastType != 7) {
                            token = new OperatorToken(Operators.getBuiltinOperator('*', 2));
                        } else {
                            token = new Tokenizer("(", null, null, null).nextToken();
                            pos++;
                        }
                        lastToken = token;
                    }
                }
            }
            // Shunting-yard step for the token just read.
            switch (token.getType()) {
                // Numbers and variables go straight to the output.
                case 1:
                case 6:
                    arrayList.add(token);
                    continue;
                case 2:
                    // Pops operators while the stack top is an operator of higher precedence, or
                    // of equal precedence when the current operator is left-associative. For
                    // example, "2-3-4" becomes 2 3 - 4 -, while a right-associative '^' in "2^3^2"
                    // gives 2 3 2 ^ ^.
                    while (!stack.empty() && ((Token) stack.peek()).getType() == 2) {
                        OperatorToken current = (OperatorToken) token;
                        OperatorToken top = (OperatorToken) stack.peek();
                        Operator currentOperator = current.getOperator();
                        // A unary operator does not pop a binary one below it, so "2*-3" gives 2 3
                        // - *.
                        if (currentOperator.getNumOperands() == 1 && top.getOperator().getNumOperands() == 2) {
                            break;
                        }
                        int precedence = currentOperator.getPrecedence();
                        if ((!currentOperator.isLeftAssociative() || precedence > top.getOperator().getPrecedence())
                                && precedence >= top.getOperator().getPrecedence()) {
                            break;
                        }
                        arrayList.add(stack.pop());
                    }
                    stack.push(token);
                    continue;
                case 3:
                    // A function waits on the stack until its closing bracket emits it.
                    stack.add(token);
                    continue;
                case 4:
                    stack.push(token);
                    continue;
                case 5:
                    // Moves operators to the output down to the nearest open bracket. A close
                    // bracket with no opener makes peek on the emptied stack throw
                    // EmptyStackException.
                    while (((Token) stack.peek()).getType() != 4) {
                        arrayList.add(stack.pop());
                    }
                    stack.pop();
                    // A function directly below the removed bracket is emitted after its
                    // arguments.
                    if (!stack.isEmpty() && ((Token) stack.peek()).getType() == 3) {
                        arrayList.add(stack.pop());

                    }
                    continue;
                case 7:
                    // A separator flushes the current argument but leaves the open bracket on the
                    // stack for the next argument.
                    while (!stack.empty() && ((Token) stack.peek()).getType() != 4) {
                        arrayList.add(stack.pop());

                    }
                    // A comma outside any bracket, as in "1,2", is rejected.
                    if (stack.empty() || ((Token) stack.peek()).getType() != 4) {
                        throw new IllegalArgumentException("Misplaced function separator ',' or mismatched parentheses");
                    }
                    continue;
                default:
                    throw new IllegalArgumentException("Unknown Token type encountered. This should not happen");
            }


        }
        while (!stack.empty()) {
            Token remaining = (Token) stack.pop();
            int type = remaining.getType();
            // An open bracket left on the stack means the text was not closed, as in "(1+2".
            if (type == 5 || type == 4) {
                throw new IllegalArgumentException("Mismatched parentheses detected. Please check the expression");
            }
            arrayList.add(remaining);

        }
        Token[] tokens = (Token[]) arrayList.toArray(new Token[arrayList.size()]);
        // HashMap.keySet is a live view, so functions added later also appear in the result's
        // names.
        Set keySet = ((Map) this.functions).keySet();
        ServiceBridge result = new ServiceBridge();
        result.state = tokens;
        // Only these four names get values here, matching the constants added as variables above.
        HashMap hashMap = new HashMap(4);
        Double pi = Double.valueOf(3.141592653589793d);
        hashMap.put("pi", pi);
        hashMap.put("π", pi);
        hashMap.put("φ", Double.valueOf(1.61803398874d));
        hashMap.put("e", Double.valueOf(2.718281828459045d));
        result.records = hashMap;
        result.binder = keySet;
        return result;

    }
}
