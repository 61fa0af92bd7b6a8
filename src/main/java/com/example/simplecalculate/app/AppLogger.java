package com.example.simplecalculate.app;

import b5.c_2;

import java.util.Arrays;

/**
 * Mode 1 forwards every call to each logger in j7.b_2.c; any other mode prints through c with a
 * fixed priority.
 */
public final class AppLogger extends j7.a_2 {

    // 模式1：分发给所有已注册的日志实例；其他模式：按级别直接输出
    public int mode;

    public AppLogger() {
        this(1);
    }

    public AppLogger(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void a(String str, Object... objArr) {
        switch (mode) {
            case 1:
                c_2.l(objArr, "args");
                for (final j7.a_2 tree : j7.b_2.c) {
                    // Each logger gets its own copy of the arguments, so none can alter what the
                    // next one sees.
                    tree.a(str, Arrays.copyOf(objArr, objArr.length));
                }
                return;
            default:
                c_2.l(objArr, "args");
                c(3, str, Arrays.copyOf(objArr, objArr.length));
                return;
        }
    }

    @Override
    public final void b(String str, Object... objArr) {
        switch (mode) {
            case 1:
                c_2.l(objArr, "args");
                for (final j7.a_2 tree : j7.b_2.c) {
                    tree.b(str, Arrays.copyOf(objArr, objArr.length));
                }
                return;
            default:
                c_2.l(objArr, "args");
                c(6, str, Arrays.copyOf(objArr, objArr.length));
        }
    }

}
