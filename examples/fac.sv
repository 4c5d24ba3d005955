func Main()
	t0 = 5
	n = t0
	t1 = @Fac
	t2 = call t1(n)
	print(t2)
	t0 = 8
	t1 = alloc(t0)
	[t1 + 4] = t2
	t3 = [t1 + 4]
	t4 = t3
	t3 = t3 + t4
	print(t3)
	t0 = -7
	print(t0)
	if0 t0 goto bad
	goto done
bad:
	error("unreachable")
done:
	return n

func Fac(n)
	t0 = n
	t1 = 1
	t2 = t0 < t1
	if0 t2 goto rec
	r = t1
	goto end
rec:
	t0 = t0 - t1
	m = t0
	t2 = @Fac
	t2 = call t2(m)
	t0 = n
	t0 = t0 * t2
	r = t0
end:
	return r
