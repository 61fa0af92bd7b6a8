/*
 * Bridges a bound service, an Escher record serializer and a postfix expression evaluator through
 * three untyped fields whose contents depend on the constructor used. The Context constructor puts
 * a freshly reset ServiceCore in state and the application context in records, which onBind reads.
 * The list constructor stores unmodifiable views of three lists, and the empty constructor leaves
 * all three fields null. afterRecordSerialize casts the fields to lists and evaluate casts them to
 * a Token array and a Map, so callers must set them to those types first.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherSerializationListener;

import com.google.common.base.Preconditions;
import net.objecthunter.exp4j.function.Function;
import support.Tracker;
import net.objecthunter.exp4j.tokenizer.FunctionToken;
import net.objecthunter.exp4j.tokenizer.NumberToken;
import net.objecthunter.exp4j.tokenizer.OperatorToken;
import net.objecthunter.exp4j.tokenizer.Token;
import net.objecthunter.exp4j.tokenizer.VariableToken;

public final class ServiceBridge implements EscherSerializationListener {
    public Object state = null;
    public Object records = null;
    public Object binder = null;

    public ServiceBridge(Context context) {
        Context appCtx = context.getApplicationContext();
        this.records = appCtx;

        // Every core field is reset explicitly; clients starts as an empty map, firstRequest as
        // true, lastError as the empty string, and a new Tracker is attached.
        ServiceCore core = new ServiceCore();
        core.started = false;
        core.bound = false;
        core.pending = null;
        core.startTime = 0;
        core.options = null;
        core.callback = null;
        core.handler = null;
        core.context = null;
        core.clientMessenger = null;
        core.listener = null;
        core.clients = new HashMap<>();
        core.lastResult = null;
        core.lastRequestTime = 0;
        core.lastResultTime = 0;
        core.interval = 0;
        core.worker = null;
        core.firstRequest = true;
        core.lastError = "";
        core.looper = null;
        core.tracker = new Tracker();
        core.context = appCtx;

        this.state = core;
    }

    @Override
    public void afterRecordSerialize(int offset, short recordId, int writtenSize, EscherRecord record) {
        // Only records with these two ids are collected. The offset goes to state and the record
        // to records at the same position, so the two lists stay index-aligned.
        if (recordId == -4079 || recordId == -4083) {
            ((List<Integer>)this.state).add(offset);
            ((List<Object>)this.records).add(record);
        }
    }

    @Override
    public void beforeRecordSerialize(int offset, short recordId, EscherRecord record) {
    }

    /**
     * Evaluates tokens in postfix order on one stack: numbers (type 1) and variables (type 6) push
     * values, while operators (type 2) and functions (type 3) pop their operands and push the
     * result. For tokens 2, 3 and '-', the operator pops 3 as the right operand and 2 as the left,
     * and pushes -1.
     */
    public final double evaluate() {
        Stack<Double> output = new Stack<>();

        for (int i = 0; i < ((Token[]) this.state).length; ++i) {
            Token token = ((Token[])this.state)[i];
            if (token.getType() == 1) {
                NumberToken numberToken = (NumberToken)token;
                output.push(numberToken.getValue());
            } else {
                double stackItem;
                if (token.getType() == 6) {
                    VariableToken variableToken = (VariableToken)token;
                    // Variable values come from the map in records; a name with no entry throws
                    // instead of defaulting to zero.
                    Double n = (Double)((Map)this.records).get(variableToken.getName());
                    if (n == null) {
                        throw new IllegalArgumentException("No value has been set for the setVariable '" + variableToken.getName() + "'.");
                    }

                    stackItem = n;
                    output.push(stackItem);
                } else if (token.getType() == 2) {
                    OperatorToken operatorIn = (OperatorToken)token;
                    // With one item a two-operand operator throws.
                    if (output.size() < operatorIn.getOperator().getNumOperands()) {
                        throw new IllegalArgumentException("Invalid number of operands available for '" + operatorIn.getOperator().getSymbol() + "' operator");
                    }

                    if (operatorIn.getOperator().getNumOperands() == 2) {
                        double rightArg = output.pop();
                        double leftArg = output.pop();
                        output.push(operatorIn.getOperator().apply(leftArg, rightArg));
                    } else if (operatorIn.getOperator().getNumOperands() == 1) {
                        double operand = output.pop();
                        output.push(operatorIn.getOperator().apply(operand));
                    }
                } else if (token.getType() == 3) {
                    FunctionToken functionToken = (FunctionToken)token;
                    Function function = functionToken.getFunction();
                    if (output.size() < function.getNumArguments()) {
                        throw new IllegalArgumentException("Invalid number of arguments available for '" + function.getName() + "' function");
                    }

                    double[] args = new double[function.getNumArguments()];

                    // Arguments are filled from the last index down, so args[0] is the value
                    // pushed earliest.
                    for (int k = args.length - 1; k >= 0; --k) {
                        stackItem = output.pop();
                        args[k] = stackItem;
                    }

                    output.push(function.apply(args));
                }
            }
        }

        // More than one leftover value throws; an empty token array leaves the stack empty, and
        // pop then throws EmptyStackException.
        if (output.size() > 1) {
            throw new IllegalArgumentException("Invalid number of items on the output queue. Might be caused by an invalid number of arguments for a function.");
        } else {
            return output.pop();
        }
    }

    public ServiceBridge(List<?> addresses, List<?> txtRecords, List<?> balancerAddresses) {
        Preconditions.checkNotNull(addresses, "addresses");
        this.state = Collections.unmodifiableList(addresses);
        Preconditions.checkNotNull(txtRecords, "txtRecords");
        this.records = Collections.unmodifiableList(txtRecords);
        Preconditions.checkNotNull(balancerAddresses, "balancerAddresses");
        this.binder = Collections.unmodifiableList(balancerAddresses);
    }

    public ServiceBridge() {
    }

    public IBinder onBind(Intent intent) {
        ServiceCore core = (ServiceCore)this.state;
        // A non-empty config JSON in extra 'a' becomes the current SdkConfig value and, when the
        // core has a context, is also saved by a task on the shared executor.
        String configJson = intent.getStringExtra("a");
        if (!TextUtils.isEmpty(configJson)) {
            Context ctx = core.context;
            int flags = SdkFlags.flags;
            if (!TextUtils.isEmpty(configJson)) {
                SdkConfig.configJson = configJson;
                if (ctx != null) {
                    TaskExecutor.instance.execute(new SaveConfigTask(ctx, configJson));
                }
            }
        }

        String avatarUrl = intent.getStringExtra("b");
        // The avatar URL from extra 'b' is assigned even when absent, replacing any earlier value
        // with null; the nickname in 'd' replaces the old one only when non-empty.
        SdkConfig.avatarUrl = avatarUrl;

        String nickName = intent.getStringExtra("d");
        if (!TextUtils.isEmpty(nickName)) {
            SdkInfo.nickName = nickName;
        }

        // When extra 'as' is exactly 'true' and the core has a handler, message 9 is posted to it
        // after 100 milliseconds.
        if ("true".equals(intent.getStringExtra("as"))) {
            Handler handler = core.handler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(9, 100);
            }
        }

        // The Messenger wraps the core handler, so messages from bound clients reach that handler.
        this.binder = new Messenger(core.handler);
        return ((Messenger)this.binder).getBinder();
    }
}
