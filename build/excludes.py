#!/usr/bin/env python3
"""Finds which source files compile now and writes the rest into the pom's compiler excludes.

Run after `mvn generate-sources` (it needs target/aar and target/generated-sources/r):
    python3 build/excludes.py
javac runs with no source path, so a file that names an excluded class fails too; it is run again
until what is left compiles clean. Files named A.2.java (pieces of a class) are always excluded.
The tests (src/test/java, stubs/host) are then compiled against what is left, and those that don't compile
go into the pom's testExcludes the same way.
"""
import glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
ROOTS = ['src/main/java', 'stubs/lib']

cp_file = 'target/cp.txt'
subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file,
                '-Dmdep.includeScope=compile'], check=True)
cp = [p for p in open(cp_file).read().strip().split(':') if p.endswith('.jar')]
cp += glob.glob('target/aar/main/*/classes.jar') + glob.glob('target/aar/main/*/libs/*.jar')
lombok = [p for p in cp if '/lombok/' in p]

files = {}
for r in ROOTS:
    for dp, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                files[os.path.join(dp, f)] = r
r_files = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
split = re.compile(r'\.\d+\.java$')
included = {f for f in files if not split.search(f)}
out = tempfile.mkdtemp()
while True:
    argf = os.path.join(out, 'args')
    with open(argf, 'w') as a:
        a.write('\n'.join(sorted(included) + r_files))
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17',
                        '-implicit:none', '-sourcepath', out, '-d', os.path.join(out, 'cls'),
                        '-cp', ':'.join(cp), '-processorpath', ':'.join(lombok), '@' + argf],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    bad = {m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', p.stdout, re.M)}
    bad &= included
    if p.returncode == 0 or not bad:
        if p.returncode != 0:
            sys.stdout.write(p.stdout[-5000:])
            sys.exit('javac failed outside the project files')
        break
    print('excluding %d more' % len(bad), file=sys.stderr)
    included -= bad
excluded = sorted(f[len(files[f]) + 1:] for f in files if f not in included)
main_cls = os.path.join(out, 'cls')

# the tests and the host side, against what compiles of the app
subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/test-cp.txt',
                '-Dmdep.includeScope=test'], check=True)
test_cp = [p for p in open('target/test-cp.txt').read().strip().split(':') if p.endswith('.jar')]
test_cp += glob.glob('target/aar/*/*/classes.jar') + glob.glob('target/aar/*/*/libs/*.jar') + [main_cls]
tfiles = {}
for r in ['src/test/java', 'stubs/host']:
    for dp, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                tfiles[os.path.join(dp, f)] = r
tincluded = set(tfiles)
while tincluded:
    argf = os.path.join(out, 'targs')
    with open(argf, 'w') as a:
        a.write('\n'.join(sorted(tincluded)))
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17',
                        '-implicit:none', '-sourcepath', out, '-d', os.path.join(out, 'tcls'),
                        '-cp', ':'.join(test_cp), '@' + argf],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    bad = {m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', p.stdout, re.M)} & tincluded
    if p.returncode == 0 or not bad:
        if p.returncode != 0:
            sys.stdout.write(p.stdout[-5000:])
            sys.exit('javac failed outside the test files')
        break
    tincluded -= bad
texcluded = sorted(f[len(tfiles[f]) + 1:] for f in tfiles if f not in tincluded)

pom = open('pom.xml').read()
block = ''.join('            <exclude>%s</exclude>\n' % e for e in excluded)
pom = re.sub(r'(          <excludes>\n).*?(          </excludes>)', lambda m: m.group(1) + '<!--EXCLUDES-->\n' + block + m.group(2), pom, flags=re.S)
tblock = ''.join('            <testExclude>%s</testExclude>\n' % e for e in texcluded)
pom = re.sub(r'(          <testExcludes>\n).*?(          </testExcludes>)', lambda m: m.group(1) + '<!--TEST-EXCLUDES-->\n' + tblock + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d files compile, %d excluded; %d test files compile, %d excluded' % (len(included), len(excluded), len(tincluded), len(texcluded)))
